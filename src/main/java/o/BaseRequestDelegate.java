/*
 * Callback interface with a single no-argument write operation.
 */
package o;

public interface BaseRequestDelegate {
    void write();
}
