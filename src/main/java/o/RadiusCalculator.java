/*
 * Declares radius operations: current radius, interpolation over time, conversion to ticks, and
 * scaling.
 */
package o;

public interface RadiusCalculator {
    float getRadius();

    float interpolate(long time, float value);

    float interpolate(long time, float first, float second);

    long toTicks(float value);

    float scaleRadius(float first, float second);
}
