/*
 * Supplies location and map helpers backed by an Android Context. It starts continuous location
 * updates, converts between Location and LatLng, reads the map's visible bounds, answers location
 * status questions and fills a shared CountryDataCache from string-array resources. Each load
 * method creates the cache singleton lazily and fills its field only while that field is null, so
 * a resource is read again only when an earlier load left the field null. Last known coordinates
 * are read back as strings from preferences.
 */
package o;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapLocationHelper implements LocationHandler {

    /**
     * Replaced by a fresh tracker on every startLocationUpdates call.
     */
    private LocationTracker attachments;
    protected Context context;

    public MapLocationHelper(Context context) {
        this.context = context;

    }

    @Override
    public final void startLocationUpdates(LocationUpdateListener context, LocationParams update) {
        final LocationTracker.Builder builder = new LocationTracker.Builder(this.context);
        this.attachments = new LocationTracker(builder.context, builder.options);
        final LocationHelper callback = new LocationHelper();
        // The request ties the newly stored tracker to a new LocationHelper callback; its params
        // must be set before start is called.
        final LocationTracker.Request request = new LocationTracker.Request(this.attachments, callback);
        request.params = update;
        // Keep receiving updates instead of a single fix.
        request.singleUpdate = false;
        request.start(context);
    }

    @Override
    public void loadCountryBreakdownCodes() {
        if (CountryDataCache.instance == null) {
            CountryDataCache.instance = new CountryDataCache();
        }

        // Once set, even to an empty map, this field stops later calls from reading the resources
        // again.
        if (CountryDataCache.instance.countryBreakdownCodes == null) {

            Map<String, String> countryBreakDownCodesMap = new HashMap<String, String>();

            String[] countryCodes = this.context.getResources().getStringArray(2130903040);
            String[] countryBreakdownCodes = this.context.getResources().getStringArray(2130903041);

            // Pairs both arrays by index; mismatched arrays leave the map empty.
            if (countryCodes.length == countryBreakdownCodes.length) {
                for (int i = 0; i < countryCodes.length; i++) {
                    countryBreakDownCodesMap.put(countryCodes[i], countryBreakdownCodes[i]);
                }
            }

            if (CountryDataCache.instance == null) {
                CountryDataCache.instance = new CountryDataCache();
            }

            CountryDataCache.instance.countryBreakdownCodes = countryBreakDownCodesMap;
        }
    }

    @Override
    public final void loadCountries() {
        if (CountryDataCache.instance == null) {
            CountryDataCache.instance = new CountryDataCache();
        }

        if (CountryDataCache.instance.countries == null) {
            Map<String, String> map = new HashMap<String, String>();
            String[] countryCode = this.context.getResources().getStringArray(2130903043);
            String[] country = this.context.getResources().getStringArray(2130903044);
            // Requires matching, non-empty arrays. Otherwise countries stays null and the next
            // call reads the resources again; for example, 3 codes with 2 names stores nothing.
            if (countryCode.length == country.length && countryCode.length > 0) {
                for (int i = 0; i < countryCode.length; i++) {
                    map.put(countryCode[i], country[i]);
                }
                if (CountryDataCache.instance == null) {
                    CountryDataCache.instance = new CountryDataCache();
                }

                CountryDataCache.instance.countries = map;
            }
        }
    }

    @Override
    public final void loadLocationPermissionCountryCodes() {
        if (CountryDataCache.instance == null) {
            CountryDataCache.instance = new CountryDataCache();
        }

        if (CountryDataCache.instance.locationPermissionCountryCodes == null) {

            List<String> countryCodeBreakdownLocations = new ArrayList<String>();

            String[] locationPermissionCountryCodeArray = this.context.getResources().getStringArray(2130903086);
            // An empty array leaves the list null, so the next call rereads the resource. A
            // non-empty array stores the codes and also clears locationPermissionFlag.
            if (locationPermissionCountryCodeArray.length != 0) {
                Collections.addAll(countryCodeBreakdownLocations, locationPermissionCountryCodeArray);

                if (CountryDataCache.instance == null) {
                    CountryDataCache.instance = new CountryDataCache();
                }

                CountryDataCache.instance.locationPermissionCountryCodes = countryCodeBreakdownLocations;

                if (CountryDataCache.instance == null) {
                    CountryDataCache.instance = new CountryDataCache();
                }

                CountryDataCache.instance.locationPermissionFlag = false;
            }
        }
    }

    @Override
    public void loadCityScopeProductCountryCodes() {
        if (CountryDataCache.instance == null) {
            CountryDataCache.instance = new CountryDataCache();
        }

        if (CountryDataCache.instance.cityScopeProductCountryCodes == null) {
            final List<String> cityScopeProductCountryCodeBreakdowns = new ArrayList<String>();

            String[] cityScopeProductCountryCodeArray = this.context.getResources().getStringArray(2130903057);
            // The same retry rule applies here: an empty resource array leaves
            // cityScopeProductCountryCodes null.
            if (cityScopeProductCountryCodeArray.length != 0) {
                Collections.addAll(cityScopeProductCountryCodeBreakdowns, cityScopeProductCountryCodeArray);
                if (CountryDataCache.instance == null) {
                    CountryDataCache.instance = new CountryDataCache();
                }
                CountryDataCache.instance.cityScopeProductCountryCodes = cityScopeProductCountryCodeBreakdowns;
            }
        }
    }

    @Override
    public final Location toLocation(final LatLng latLng) {
        // Only latitude and longitude are copied; altitude, time and accuracy keep the defaults of
        // a new Location.
        final Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    @Override
    public final LatLng toLatLng(final Location location) {
        // The inverse conversion keeps only the two coordinates and drops every other Location
        // field.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public final LatLngBounds getVisibleBounds(final GoogleMap googleMap) {
        final VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        // Read from the current projection, so the bounds reflect the camera at the moment of the
        // call.
        return visibleRegion.latLngBounds;
    }

    @Override
    public final boolean isLocationEnabled() {
        // The returned instance is discarded; the check itself is a static call that takes the
        // Context.
        LocationStatus.getInstance();
        return LocationStatus.isLocationEnabled(this.context);
    }

    @Override
    public final String getLastKnownLatitude() {
        // Returns the stored string as is; no parsing into a number happens here.
        return PreferenceUtils.getString(this.context, "last_known_location_lat");
    }

    @Override
    public final String getLastKnownLongitude() {
        return PreferenceUtils.getString(this.context, "last_known_location_long");
    }

    @Override
    public final boolean hasLocationPermission() {
        LocationStatus.getInstance();
        return LocationStatus.hasLocationPermission(this.context);
    }
}
