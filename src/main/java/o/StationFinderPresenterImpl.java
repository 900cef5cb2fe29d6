/*
 * Adapts NavigationPresenter's map, location and filter logic to the StationFinderPresenter
 * interface the screen calls, mostly by forwarding each method to an inherited helper. The
 * constructor takes one view object typed as both UrlRewriter and StationFinderView and keeps a
 * second reference to it, so screen-specific calls need no cast. Location tracking rests on two
 * flags: requestUserLocation sets tracking once permission is present, stop marks it paused, and
 * resume asks for the location again only when both are set. The map handed to setMap is the one
 * refresh restores the camera on.
 */
package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

import app.StationFinderPresenter;
import app.StationFinderView;
import io.reactivex.Observable;

/**
 * The station finder's presenter (app/StationFinderFragment.java): NavigationPresenter under the names the screen
 * calls. The view is the screen in both of its contracts (UrlRewriter for NavigationPresenter, StationFinderView).
 */
public final class StationFinderPresenterImpl extends NavigationPresenter<UrlRewriter> implements StationFinderPresenter {
    private final StationFinderView finderView;
    private GoogleMap map;
    private boolean showPermissionRationale;
    /** Whether the position is being followed (stop() pauses it, resume() takes it up again). */
    private boolean tracking;
    private boolean paused;

    /**
     * The intersection bound lets one argument serve both contracts: the superclass keeps it as a
     * UrlRewriter, and finderView keeps the StationFinderView side.
     */
    public <V extends UrlRewriter & StationFinderView> StationFinderPresenterImpl(Context context, V view,
                                                                                 MapInteractor interactor,
                                                                                 BaseSchedulerProvider schedulers) {
        super(context, view, interactor, schedulers);
        this.finderView = view;
    }

    @Override
    public void onViewReady() {
        finderView.loadNearbyStations();
    }

    @Override
    public void start() {
        loadBanner();
        requestProducts();
        requestFacilities();
    }

    @Override
    public void resume() {
        // Only tracking that was stopped starts again; a resume with no prior stop, or before
        // permission was granted, does nothing. Clearing paused first means a second resume
        // without a stop asks for nothing more.
        if (paused && tracking) {
            paused = false;
            requestLocation();
        }
    }

    @Override
    public void refresh() {
        // Uses the map last given to setMap; before any setMap call it passes null.
        restoreCamera(map);
    }

    @Override
    public void stop() {
        // paused is set only while tracking, so a stop before permission was granted leaves resume
        // with nothing to do; updates are stopped through onRewriteUrl either way.
        if (tracking) {
            paused = true;
        }
        onRewriteUrl.stopLocationUpdates();
    }

    /** With the location permission: the position (or that location is off); without it, the permission is asked for. */
    @Override
    public void requestUserLocation() {
        // Either fine or coarse permission counts as granted.
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            tracking = true;
        }
        // Both outcomes go to the inherited handler, which receives the granted flag.
        onLocationPermissionResult(granted);
    }

    @Override
    public ArrayList<String> getSelectedFilters() {
        return loadSelectedFilters();
    }

    @Override
    public List<String> getProductFilters(List<String> selected) {
        return filterProducts(selected);
    }

    @Override
    public List<String> getFacilityFilters(List<String> selected) {
        return filterFacilities(selected);
    }

    @Override
    public Observable<?> loadStations(Location location, String limit, List<String> facilities, List<String> products) {
        return getStations(location, limit, facilities, products);
    }

    @Override
    public void onNoStationsFound() {
        finderView.onStationsCleared();
        // The screen's stations are cleared first, then the message goes through the superclass's
        // view reference.
        view.showMessage(R.string.station_finder_no_stations);
    }

    @Override
    public void onStationsLoadFailed() {
        finderView.showNetworkErrorDialog();
    }

    @Override
    public void setMap(GoogleMap map) {
        this.map = map;
    }

    @Override
    public void setShouldShowPermissionRationale(boolean show) {
        this.showPermissionRationale = show;
    }

    /**
     * Not part of the interface; returns the flag last set by setShouldShowPermissionRationale,
     * false until then.
     */
    public boolean shouldShowPermissionRationale() {
        return showPermissionRationale;
    }

    @Override
    public void onCameraIdle(GoogleMap map, Location location) {
        checkSearchArea(map, location);
    }

    @Override
    public boolean isNavigationAppInstalled(Context context, boolean isWaze) {
        // A null context short-circuits to false without calling the inherited check.
        return context != null && isNavigationAppAvailable(context, isWaze);
    }

    @Override
    public List<String> getNavigationApps(Context context, boolean hasGoogleMaps, boolean hasWaze) {
        return getNavigationOptions(context, hasGoogleMaps, hasWaze);
    }

    /** No navigation app: offer to install one; one: navigate with it; more: let the user choose. */
    @Override
    public void onNavigationAppsFound(int count) {
        // For example, 0 shows the no-navigation dialog, 1 opens navigation directly, and 2 or
        // more show the chooser; a negative count would also take the last branch.
        if (count == 0) {
            finderView.showNoNavigationDialog();
        } else if (count == 1) {
            finderView.openNavigation();
        } else {
            finderView.showFilterDialog();
        }
    }

    @Override
    public void handleProducts(List<String> products) {
        displayProducts(products);
    }

    @Override
    public void handleFacilities(List<String> facilities) {
        displayFacilities(facilities);
    }

    @Override
    public void handleError(int messageId) {
        view.showMessage(messageId);
    }
}
