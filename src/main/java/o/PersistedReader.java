/*
 * Single-method callback interface that receives a Persisted value to read.
 */
package o;

public interface PersistedReader {
    void read(Persisted persisted);
}
