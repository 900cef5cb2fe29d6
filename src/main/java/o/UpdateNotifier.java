/*
 * Single-method callback interface whose notifyUpdate takes no arguments and returns nothing.
 */
package o;

public interface UpdateNotifier {
    void notifyUpdate();
}
