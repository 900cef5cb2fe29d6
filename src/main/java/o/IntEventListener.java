/*
 * Callback interface with four int-based notifications; only onSecond returns a value.
 */
package o;

public interface IntEventListener {
    void onFirst(int i);

    boolean onSecond(int i, int i1);

    void onThird(int i, int i1);

    void onFourth(int i);
}
