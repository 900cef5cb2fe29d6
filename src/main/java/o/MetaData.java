/*
 * Package-private holder for a single mutable enabled flag set at construction.
 */
package o;

final class MetaData {
    boolean enabled;

    MetaData(boolean enabled) {
        this.enabled = enabled;
    }
}
