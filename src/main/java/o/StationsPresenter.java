/*
 * Declares the station finder presenter's contract: product and facility filters, map search area
 * and camera, location permission and refresh, navigation-app options, a banner, and a station
 * query. The query returns an Observable of StationResponse, so callers get the HTTP response with
 * the station list, not just the list.
 */
package o;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/** The station finder's presenter as NavigationPresenter offers it: stations, filters, location and navigation. */
public interface StationsPresenter {
    void onStationCountChanged(int count);

    void displayProducts(List<String> selected);

    void displayFacilities(List<String> selected);

    List<String> filterFacilities(List<String> selected);

    List<String> filterProducts(List<String> selected);

    void checkSearchArea(GoogleMap map, Location location);

    void searchArea(LatLng latLng);

    void restoreCamera(GoogleMap map);

    void requestProducts();

    void requestFacilities();

    void refreshLocation();

    void onLocationPermissionResult(boolean granted);

    void onFiltersError(int errorCode);

    void clearFilters();

    void onMapClicked();

    void onListClicked();

    void requestLocation();

    void onFiltersClicked();

    boolean isNavigationAppAvailable(Context context, boolean isWaze);

    /**
     * The return type is ArrayList, not List, so implementations must hand back that concrete
     * class and callers may add to or remove from it.
     */
    ArrayList<String> loadSelectedFilters();

    List<String> getNavigationOptions(Context context, boolean hasGoogleMaps, boolean hasWaze);

    void loadBanner();

    /**
     * The limit is passed as a String. The facility and product code lists are passed as given to
     * the station query.
     */
    Observable<StationResponse<List<Station>>> getStations(Location userLocation, String limit, List<String> facilitiesCodes,
                                                     List<String> productsCodes);
}
