/*
 * Declares a location source with the last known Location and three start overloads, one of which
 * takes a callback, settings, a flag and options.
 */
package o;

import android.content.Context;
import android.location.Location;

public interface LocationTracker {
    Location getLastLocation();

    void start();

    void start(Context context);

    void start(LocationCallback locationCallback, LocationSettings settings, boolean enabled, TrackingOptions options);
}
