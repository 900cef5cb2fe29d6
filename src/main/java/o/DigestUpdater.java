/*
 * Contract for components that are fed byte arrays through two separate entry points.
 */
package o;

public interface DigestUpdater {
    void update(byte[] data);

    void write(byte[] data);
}
