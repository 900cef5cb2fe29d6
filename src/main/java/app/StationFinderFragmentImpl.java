/*
 * Acts as the station finder screen and also as the view that its presenter's navigation base
 * calls back. Most overrides forward a presenter request to a step the screen already has.
 * Messages and errors become snackbars, position updates go to onLocationUpdated and the first
 * position to onUserLocationChanged, and filter counts go to the station count. Its own state is
 * the indefinite banner. It reads basePresenter both through the finder contract and, cast, as a
 * StationsPresenter.
 */
package app;

import android.location.Location;
import android.view.View;

import com.bp.mobile.bpme.commonlibrary.utils.snackbar.SnackBarUtils;
import com.bp.mobile.bpme.stationfinderlibrary.ui.details.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import app.PendingDeepLinks.Destination;
import o.ProductionSchedulerProvider;
import o.StationFinderPresenterImpl;
import o.StationMapInteractor;
import o.StationsPresenter;
import o.UrlRewriter;

/**
 * The station finder screen (StationFinderFragment.newInstance()): the map, the station's details sheet, the filters
 * and the navigation, with its presenter (o/StationFinderPresenterImpl.java). It is also the view of the presenter's
 * base (o/NavigationPresenter.java, contract o/UrlRewriter.java), whose calls are answered here by the screen's own
 * steps.
 */
public class StationFinderFragmentImpl extends StationFinderFragment<StationFinderPresenter> implements UrlRewriter {
    /**
     * The indefinite snackbar showBanner keeps so that hideBanner can dismiss it; null while none
     * is held.
     */
    private Snackbar banner;

    @Override
    protected StationFinderPresenter getPresenter() {
        // Builds the presenter on the fragment's context, a map interactor and the production
        // schedulers; requireContext throws if the fragment is not attached.
        return new StationFinderPresenterImpl(requireContext(), this, new StationMapInteractor(requireContext()),
                ProductionSchedulerProvider.getInstance());
    }

    private StationsPresenter stations() {
        // Throws ClassCastException when basePresenter is not a StationsPresenter.
        return (StationsPresenter) basePresenter;
    }

    private void notice(CharSequence text) {
        // Without a view, either before it is created or after it is destroyed, the message is
        // dropped instead of shown.
        View root = getView();
        if (root != null) {
            SnackBarUtils.make(root, text).show();
        }
    }

    // The presenter's base (NavigationPresenter) calls

    @Override
    public void showMessage(int messageId) {
        notice(getString(messageId));
    }

    @Override
    public void showMessageText(String message) {
        notice(message);
    }

    @Override
    public void showError(int errorId) {
        // Errors share the message path: a snackbar with the resource's text.
        showMessage(errorId);
    }

    @Override
    public void showErrorText(String message) {
        notice(message);
    }

    @Override
    public void showBanner(String title, String message) {
        View root = getView();
        if (root != null) {
            // Title and message go on two lines; LENGTH_INDEFINITE keeps the snackbar up until it
            // is dismissed.
            banner = SnackBarUtils.make(root, title + "\n" + message, Snackbar.LENGTH_INDEFINITE);
            banner.show();
        }
    }

    @Override
    public void showHighlightedBanner(String title, String message) {
        showBanner(title, message);
        // Shows the same banner, plus the header text highlighted.
        setHeaderTextHighlighted(true);
    }

    @Override
    public void hideBanner() {
        if (banner != null) {
            banner.dismiss();
            // Cleared so that a second hideBanner call does nothing.
            banner = null;
        }
    }

    @Override
    public void updateLocation(Location location) {
        // updateLocation, moveToLocation and loadStations all end in the same
        // search-around-a-position step.
        onLocationUpdated(location);
    }

    @Override
    public void moveToLocation(Location location) {
        onLocationUpdated(location);
    }

    @Override
    public void loadStations(Location location) {
        onLocationUpdated(location);
    }

    @Override
    public void onInitialLocation(Location location) {
        // The first position is passed on as the user's own position, not as a search target.
        onUserLocationChanged(location);
    }

    @Override
    public void showLoading() {
        showProgressWithBackground();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showContent() {
        showMap();
    }

    @Override
    public void hideContent() {
        // INVISIBLE keeps the map's layout space, so showing it again does not shift the screen.
        mapViewLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMap() {
        mapViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        // Clears the stations on screen before telling the user that none were found.
        onStationsCleared();
        showMessage(com.bp.mobile.bpme.aus.R.string.station_finder_no_stations);
    }

    @Override
    public void hideEmptyState() {
        hideBanner();
    }

    @Override
    public void showMultipleStations() {
        // With several stations the details sheet only peeks; with one, showSingleStation expands
        // it fully.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_PEEK);
    }

    @Override
    public void showSingleStation() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void showSearchAreaButton() {
        showSearchThisAreaButton();
    }

    @Override
    public void hideSearchAreaButton() {
        hideSearchThisAreaButton();
    }

    @Override
    public void showLocationPermissionRequest() {
        requestLocationPermission();
    }

    @Override
    public void showLocationPermissionDenied() {
        showLocationNotFound();
    }

    @Override
    public void showLocationServicesDisabled() {
        showEnableLocationDialog();
    }

    @Override
    public void showLocationDisabled() {
        showEnableLocationDialog();
    }

    @Override
    public void startLocationTracking() {
        // Tracking goes through the StationsPresenter side of the presenter, while updates go
        // through the contract's requestUserLocation.
        stations().requestLocation();
    }

    @Override
    public void requestLocationUpdates() {
        basePresenter.requestUserLocation();
    }

    @Override
    public void stopLocationUpdates() {
        // Stopping location updates stops the whole presenter.
        basePresenter.stop();
    }

    @Override
    public void showNoConnection() {
        showNetworkErrorDialog();
    }

    @Override
    public void hideNoConnection() {
        hideProgress();
    }

    @Override
    public void refresh() {
        basePresenter.refresh();
    }

    @Override
    public void onFiltersCleared() {
        // Cleared filters reload the stations the same way applied filters do.
        onRetryLocation();
    }

    @Override
    public void showFilterCount(int count) {
        // The presenter's filter count is shown through the station count.
        onStationCountChanged(count);
    }

    @Override
    public void hideFilterCount() {
        onStationCountCleared();
    }

    /** The stations loaded last, as a list (StationListFragment). */
    @Override
    public void showStationList() {
        // AppComponents is created here if no caller has made it yet.
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.toolbarManager.get()
                .showFragment(StationListFragment.newInstance(), true, false, TransitionType.SLIDE_RIGHT);
    }

    /** The filter screen, with the filters chosen now; applying them loads the stations again (onRetryLocation). */
    @Override
    public void openFilters() {
        StationFilterFragment filterFragment = StationFilterScreens.create(basePresenter.getSelectedFilters());
        // The finder receives applied filters: StationFilterFragment's callback calls
        // onRetryLocation on it.
        filterFragment.filterListener = this;
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.toolbarManager.get().showFragment(filterFragment, true, false, TransitionType.SLIDE_RIGHT);
    }

    @Override
    public void navigateTo(Destination destination, boolean clearTop) {
        // The destination's deep link is handled first, then clearTop pops this screen, and
        // pending deep links run last. popBackStack is asynchronous, so requireActivity still
        // finds the fragment attached.
        core.DeepLinkHandler.handle(getString(destination.getDeepLinkRes()), null);
        if (clearTop) {
            close();
        }
        PendingDeepLinks.handlePending(requireActivity());
    }

    @Override
    public void openScreen(Destination destination, boolean clearTop) {
        // Opening a screen is the same step as navigating to it.
        navigateTo(destination, clearTop);
    }

    @Override
    public void close() {
        // Pops the top entry of the activity's fragment back stack once the manager runs its
        // pending operations, not during this call.
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}
