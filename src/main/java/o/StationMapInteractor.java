/*
 * Supplies the station finder's data. It fills the shared ImageRequest holder with code-to-name
 * maps and lists read from string-array resources, converts between Location and LatLng, reads the
 * saved search coordinates from the app's preferences, and relays position updates from
 * HomeScreenRepositoryImpl. Only the application context is kept. The waitingForLocation flag
 * stays true from a location request until the first callback or a stop, and isBusy reports it.
 */
package o;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.bp.mobile.bpme.aus.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The station finder's data (MapInteractor): product and facility names from the app's resources
 * (station_product_codes/names, station_facility_codes/names, station_hidden_facilities), the device's position
 * through the platform's location service (as the home reads it, HomeScreenRepositoryImpl), the last searched
 * position from the app's preferences.
 */
public final class StationMapInteractor implements MapInteractor {
    private final Context context;
    private final HomeScreenRepositoryImpl locations;
    private boolean waitingForLocation;

    public StationMapInteractor(Context context) {
        // Keeping the application context means this object holds no reference to the calling
        // activity.
        this.context = context.getApplicationContext();
        this.locations = new HomeScreenRepositoryImpl(this.context);
    }

    /**
     * The holder is created on first use and then shared by all four loaders below.
     */
    private static ImageRequest names() {
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        return ImageRequest.instance;
    }

    /**
     * Pairs the two arrays by index into an insertion-ordered map, stopping at the shorter one:
     * codes [A, B, C] with names [x, y] give {A=x, B=y}. A repeated code keeps its first position
     * but takes the later name.
     */
    private Map<String, String> namesByCode(int codes, int labels) {
        String[] c = context.getResources().getStringArray(codes);
        String[] l = context.getResources().getStringArray(labels);
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < c.length && i < l.length; i++) {
            out.put(c[i], l[i]);
        }
        return out;
    }

    @Override
    public void loadProducts() {
        // Each load replaces the whole map on the shared holder rather than merging into it.
        names().productNames = namesByCode(R.array.station_product_codes, R.array.station_product_names);
    }

    @Override
    public void loadFacilities() {
        names().facilityNames = namesByCode(R.array.station_facility_codes, R.array.station_facility_names);
    }

    @Override
    public void loadHiddenFacilities() {
        // Arrays.asList gives a fixed-size list backed by the resource array, so callers cannot
        // add to it.
        names().hiddenFacilities = Arrays.asList(context.getResources().getStringArray(R.array.station_hidden_facilities));
    }

    @Override
    public void loadExtraFacilities() {
        names().extraFacilities = Arrays.asList(context.getResources().getStringArray(R.array.station_extra_facilities));
    }

    @Override
    public LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public Location toLocation(LatLng latLng) {
        // Only latitude and longitude are set; every other Location field keeps its default.
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    @Override
    public LatLngBounds getVisibleBounds(GoogleMap map) {
        return map.getProjection().getVisibleRegion().latLngBounds;
    }

    @Override
    public boolean isBusy() {
        return waitingForLocation;
    }

    @Override
    public String getSavedLatitude() {
        // A missing key yields an empty string, so callers always get a non-null value.
        String value = PrefsHelperKt.getAppPreferences(context).getString("last_known_location_lat", null);
        return value == null ? "" : value;
    }

    @Override
    public String getSavedLongitude() {
        String value = PrefsHelperKt.getAppPreferences(context).getString("last_known_location_long", null);
        return value == null ? "" : value;
    }

    @Override
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when at least one provider is enabled; a missing manager counts as
        // off.
        return manager != null && !manager.getProviders(true).isEmpty();
    }

    /** The first position (or that there is none) ends the wait; later positions go to the listener as they come. */
    @Override
    public void requestLocationUpdates(LocationUpdateListener listener, LocationRequestMode mode) {
        // The flag is set before updates start, so a callback that arrives at once still clears
        // it.
        waitingForLocation = true;
        // The wrapper clears the flag on every callback, not only the first, and then forwards the
        // same event to the caller's listener.
        locations.startLocationUpdates(new LocationUpdateListener() {
            @Override
            public void onLocationChanged(Location location) {
                waitingForLocation = false;
                listener.onLocationChanged(location);
            }

            @Override
            public void onLocationUnavailable() {
                waitingForLocation = false;
                listener.onLocationUnavailable();
            }
        }, mode.updateMode);
    }

    @Override
    public void stopLocationUpdates() {
        // Cleared here as well, so isBusy does not stay true after a stop that came before any
        // callback.
        waitingForLocation = false;
        locations.stopLocationUpdates();
    }
}
