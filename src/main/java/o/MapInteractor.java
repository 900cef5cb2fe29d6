package o;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** The station finder's data: product and facility names, the device's position and the map's geometry. */
public interface MapInteractor {
    /** Fills ImageRequest.instance.productNames (code to name). */
    void loadProducts();

    /** Fills ImageRequest.instance.facilityNames (code to name). */
    void loadFacilities();

    /** Fills ImageRequest.instance.hiddenFacilities. */
    void loadHiddenFacilities();

    /** Fills ImageRequest.instance.extraFacilities. */
    void loadExtraFacilities();

    LatLng toLatLng(Location location);

    Location toLocation(LatLng latLng);

    LatLngBounds getVisibleBounds(GoogleMap map);

    /** Whether a request is still running. */
    boolean isBusy();

    /** The last position the station finder searched ("" while none is kept). */
    String getSavedLatitude();

    String getSavedLongitude();

    /** Whether a location provider is on. */
    boolean isLocationEnabled();

    void requestLocationUpdates(LocationUpdateListener listener, LocationRequestMode mode);

    void stopLocationUpdates();
}
