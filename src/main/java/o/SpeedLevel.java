/*
 * Three speed levels, each holding a fixed float multiplier.
 */
package o;

public enum SpeedLevel {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);

    private final float multiplier;

    SpeedLevel(final float multiplier) {
        this.multiplier = multiplier;
    }
}
