/*
 * Maps string keys to doubles: computeAndStore records a ratio taken from a hold's position and
 * lookup reads it back, both synchronized on this object.
 */
package o;

import java.util.HashMap;
import java.util.Map;

final class LoyaltyCardRemovalRequest {
    final Map values = new HashMap();

    final double computeAndStore(String key, getPointsHold hold) {
        double d;
        synchronized (this) {
            // The hold must be a ProgressPosition or the cast throws. Example: current 4 and total
            // 10 give (4 + 1.0) / 10 = 0.5; a total of 0 yields infinity or NaN rather than an
            // exception.
            d = (((ProgressPosition) hold).current + 1.0) / ((ProgressPosition) hold).total;
            this.values.put(key, Double.valueOf(d));
        }
        return d;
    }

    final double lookup(String key) {
        synchronized (this) {
            Double d = (Double) this.values.get(key);
            if (d != null) {
                double doubleValue = d.doubleValue();
                return doubleValue;
            }
            // Missing keys read as 0.0, which looks the same as a stored zero.
            return 0.0d;
        }
    }
}
