/*
 * Single-method contract for anything that can be told to refresh itself.
 */
package o;

public interface Refreshable {
    void refresh();
}
