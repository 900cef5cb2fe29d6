/*
 * Wraps a LocationManager to read a provider's last known location, and carries a mutable State
 * record of enablement and timing values beside it.
 */
package o;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

final class LocationFinder {
    static LocationFinder instance;
    final State state = new State();
    private final LocationManager locationManager;
    final Context context;

    LocationFinder(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Returns null when the provider is disabled, when the manager has no fix, or when either call
     * throws any exception, for example when permission is missing.
     */
    final Location lastKnownLocation(String str) {
        try {
            if (this.locationManager.isProviderEnabled(str)) {
                return this.locationManager.getLastKnownLocation(str);
            }
        } catch (Exception unused) {
        }
        return null;
    }

    static final class State {
        boolean enabled;
        long interval;
        long lastKnown;
        long lastUpdate;
        long minDistance;
        long minTime;

        State() {
        }
    }
}
