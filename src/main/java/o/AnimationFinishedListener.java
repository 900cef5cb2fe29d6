/*
 * Interface exposing a count, a HolderInfo and a position through getters.
 */
package o;

public interface AnimationFinishedListener {
    int getCount();

    HolderInfo getHolder();

    int getPosition();
}
