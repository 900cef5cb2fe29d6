/*
 * Divides an integer by 1000; for example, 2500 gives 2.5f.
 */
package app;

public final class ThousandthScaler implements ValueScaler {
    @Override
    public final float scale(int value) {
        return value / 1000.0f;
    }
}
