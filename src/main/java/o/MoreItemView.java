/*
 * Finds the last point of a stepped progression at or before a bound.
 */
package o;

public final class MoreItemView {
    /**
     * For a positive step, returns the last value at or below to that lies whole steps from from;
     * a negative step mirrors this. From 0 to 10 with step 3 gives 10 - 1 = 9.
     */
    public static final int alignToStep(int from, int to, int step) {
        if (step > 0) {
            if (from < to) {
                return to - stepRemainder(to, from, step);
            }
            return to;
        } else if (step < 0) {
            if (from > to) {
                return to + stepRemainder(from, to, -step);
            }
            return to;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    /**
     * Computes (from mod step - to mod step) mod step, keeping each mod within 0 to step - 1.
     */
    private static final int stepRemainder(int from, int to, int step) {
        int r1 = from % step;
        int m1 = r1 < 0 ? r1 + step : r1;
        int r2 = to % step;
        int diff = (m1 - (r2 < 0 ? r2 + step : r2)) % step;
        return diff < 0 ? diff + step : diff;
    }
}
