/*
 * Precomputes log(0.78)/log(0.9) ≈ 2.358; the coefficient is f × 386.0878 × 160 × 0.84 ≈ 51890f.
 */
package o;

public final class InitializationException {
    private static final float exponent = (float) (Math.log(0.78) / Math.log(0.9));

    public static final float getExponent() {
        return exponent;
    }

    public static final float getPhysicalCoefficient(float f) {
        return f * 386.0878f * 160.0f * 0.84f;
    }
}
