/*
 * Declares a single callback method that receives an Android Location.
 */
package o;

import android.location.Location;

public interface LocationCallback {
    void onLocationChanged(Location location);
}
