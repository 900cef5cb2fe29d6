/*
 * Mutable pair of floats with a changed flag that starts false.
 */
package o;

final class FloatPair {
    float x;
    float y;
    boolean changed = false;

    public FloatPair(float first, float second) {
        x = first;
        y = second;
    }
}
