/*
 * Multiplies a packed x/y value by a scale's per-axis factors and repacks both float bit patterns
 * into one long.
 */
package o;

public final class FixedPointMath {
    public static final long multiply(long a, long b) {
        float multipliedX = FixedPoint.toFloatX(a) * Scale.getScaleX(b);
        float multipliedY = FixedPoint.toFloatY(a) * Scale.getScaleY(b);
        return FixedPoint.fromFloats(((long) Float.floatToIntBits(multipliedX) << 32)
            | (Float.floatToIntBits(multipliedY) & 0xFFFFFFFFL));
    }
}
