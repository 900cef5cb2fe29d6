/*
 * Declares the callbacks a view implements on top of BaseView, grouped mostly as show and hide
 * pairs for loading, content, empty state, connectivity, products, facilities, banners, the
 * search-area button and a filter count. Further methods cover location permission, updates and
 * tracking, switching between map and station list, and navigation to a Destination. The interface
 * holds no state, so which pairs are balanced and in what order they are called rests with the
 * caller and the implementing view.
 */
package o;

import android.location.Location;

import app.PendingDeepLinks.Destination;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface UrlRewriter extends BaseView {
    /**
     * Takes a message identifier, while showMessageText takes the finished text.
     */
    void showMessage(int messageId);

    void updateLocation(Location location);

    void showMessageText(String message);

    void showError(int errorId);

    void moveToLocation(Location location);

    void showLoading();

    void hideLoading();

    void showContent();

    void hideContent();

    void showEmptyState();

    void hideEmptyState();

    void showLocationPermissionRequest();

    void showLocationPermissionDenied();

    void showLocationServicesDisabled();

    void requestLocationUpdates();

    void stopLocationUpdates();

    void showNoConnection();

    void hideNoConnection();

    void refresh();

    void showErrorText(String message);

    void navigateTo(Destination destination, boolean clearTop);

    void close();

    void openScreen(Destination destination, boolean clearTop);

    // The station finder's screen as its presenter (NavigationPresenter) tells it.
    void showMultipleStations();

    void showSingleStation();

    void showProducts(String products);

    void hideProducts();

    void showFacilities(String facilities);

    void hideFacilities();

    void showBanner(String title, String message);

    void showHighlightedBanner(String title, String message);

    void hideBanner();

    void showSearchAreaButton();

    void hideSearchAreaButton();

    void loadStations(Location location);

    void requestLocationPermission();

    void startLocationTracking();

    void showLocationDisabled();

    void onFiltersCleared();

    void showMap();

    void showStationList();

    void openFilters();

    void onInitialLocation(Location location);

    /**
     * Pairs with hideFilterCount, and the count is passed through unchanged, so the implementing
     * view decides how zero is shown.
     */
    void showFilterCount(int count);

    void hideFilterCount();
}
