/*
 * Drives a station map and list screen: view events go to the MapInteractor, and the results are
 * pushed back to the view. Product names, facility names, hidden and extra facilities and the
 * selected codes live on the shared ImageRequest.instance, which each reader creates on first use.
 * Banner events flow from the BannerEvents subject, subscribed on the io scheduler, into
 * handleResult on the ui scheduler; destroy swaps in a fresh subject. Each location request lets
 * exactly one fix through to the view. getStations picks a station endpoint by which filter lists
 * are empty.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class NavigationPresenter<T extends UrlRewriter> extends BasePresenterImpl<T> implements StationsPresenter, LocationUpdateListener {
    protected final UrlRewriter view;
    /**
     * The map-side interactor. It loads filter data, converts between Location and LatLng, gives
     * the visible bounds and the saved coordinates, reports busy state and starts location
     * updates.
     */
    protected final MapInteractor onRewriteUrl;
    protected final Context context;
    private BaseSchedulerProvider schedulerProvider;

    NavigationPresenter(Context context, UrlRewriter view, MapInteractor rewriteUrl, BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.onRewriteUrl = rewriteUrl;
        this.context = context;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Set false on each requestLocation or refreshLocation. Set true once the first fix reaches
     * the view, so later fixes are dropped until the next request.
     */
    private boolean locationDelivered = false;
    /**
     * Maps each filter code to whether it is selected; loadSelectedFilters fills it. Entries are
     * only overwritten, never removed, so codes from earlier calls stay.
     */
    protected Map<String, Boolean> filterStates = new HashMap<>();
    private boolean unusedFlag = false;


    @Override
    public final void onStationCountChanged(int page) {
        // A count above 1 shows the multi-station view. A count of 1, 0 or below shows the single
        // view.
        if (page > 1) {
            view.showMultipleStations();
        } else {
            view.showSingleStation();
        }
    }

    @Override
    public void displayProducts(List<String> selected) {
        // Asks the interactor to load products before reading the names off the shared
        // ImageRequest.
        onRewriteUrl.loadProducts();
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        Map<String, String> names = ImageRequest.instance.productNames;
        if (names != null) {
            StringBuilder sb = this.buildMatchedText(selected, names);
            // An empty text hides the panel, as a null name map does. Empty text comes from a null
            // selection, an empty map or no matching codes.
            if (sb.length() != 0) {
                view.showProducts(sb.toString());
                return;
            }
        }
        view.hideProducts();
    }

    @Override
    public List<String> filterFacilities(List<String> selected) {
        // Keeps the selected codes that have a facility name, in selection order, with duplicates
        // kept. A null map, a null selection or an empty selection gives an empty list, never
        // null.
        List<String> out = new ArrayList<>();
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        Map<String, String> names = ImageRequest.instance.facilityNames;
        if (names != null && selected != null && !selected.isEmpty()) {
            for (String code : selected) {
                if (names.containsKey(code)) {
                    out.add(code);
                }
            }
        }
        return out;
    }

    @Override
    public final List<String> filterProducts(List<String> selected) {
        // Same rule as filterFacilities, checked against product names.
        List<String> out = new ArrayList<>();
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        Map<String, String> names = ImageRequest.instance.productNames;
        if (names != null && selected != null && !selected.isEmpty()) {
            for (String code : selected) {
                if (names.containsKey(code)) {
                    out.add(code);
                }
            }
        }
        return out;
    }

    public final void handleResult(BannerEvent r) throws Exception {
        // An invisible event hides the banner whatever its other flags. A visible one is shown in
        // highlighted or plain style.
        if (r.visible) {
            if (r.highlighted) {
                this.view.showHighlightedBanner(r.title, r.message);
            } else {
                this.view.showBanner(r.title, r.message);
            }

        } else {
            this.view.hideBanner();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the base teardown. It replaces the shared subject, so the next loadBanner
        // subscribes to a new stream instead of the old one.
        BannerEvents defaultImageResId = BannerEvents.getInstance();
        defaultImageResId.subject = null;
        defaultImageResId.subject = BannerSubject.create();
    }

    /**
     * Joins the names of the selected codes, each followed by a newline. It skips codes with no
     * name and codes listed in packages; a null packages list skips nothing. For example, selected
     * [A,B,C], names {A:Air,B:Wash} and packages [B] give "Air\n". names must be non-null, which
     * the callers check.
     */
    protected StringBuilder buildSelectedText(List<String> selected, Map<String, String> names, List<String> packages) {
        StringBuilder sb = new StringBuilder();
        if (!names.isEmpty() && selected != null) {
            for (String code : selected) {
                boolean hasValue = names.containsKey(code);
                boolean shouldInclude = packages == null || !packages.contains(code);

                if (hasValue && shouldInclude) {
                    sb.append(names.get(code)).append("\n");
                }
            }
        }
        return sb;
    }

    /**
     * Like buildSelectedText, but with no exclusion list. Selected [A,C] with names {A:Air} gives
     * "Air\n".
     */
    protected StringBuilder buildMatchedText(List<String> selected, Map<String, String> names) {
        StringBuilder sb = new StringBuilder();
        if (!names.isEmpty() && selected != null) {
            for (String code : selected) {
                if (names.containsKey(code)) {
                    sb.append(names.get(code)).append("\n");
                }
            }
        }
        return sb;
    }

    @Override
    public final void checkSearchArea(GoogleMap map, Location loc) {
        // A null location leaves the button as it is. Otherwise the button shows only when the
        // point lies outside the map's visible bounds.
        if (loc != null) {
            LatLng latLng = this.onRewriteUrl.toLatLng(loc);
            if (!this.onRewriteUrl.getVisibleBounds(map).contains(latLng)) {
                view.showSearchAreaButton();
            } else {
                view.hideSearchAreaButton();
            }
        }
    }

    @Override
    public final void searchArea(LatLng latLng) {
        // Turns the chosen point into a Location, hides the search button, then loads stations
        // around that point.
        Location location = this.onRewriteUrl.toLocation(latLng);
        view.hideSearchAreaButton();
        view.loadStations(location);
    }

    @Override
    public final void restoreCamera(GoogleMap map) {
        // While the interactor is busy nothing happens, and the progress indicator stays.
        // Otherwise progress hides. If both saved coordinates are non-empty and a map exists, the
        // camera jumps there at zoom 16. A non-numeric saved value makes Double.valueOf throw
        // NumberFormatException.
        if (!this.onRewriteUrl.isBusy()) {
            this.view.hideProgress();
            if (!this.onRewriteUrl.getSavedLatitude().isEmpty() && !this.onRewriteUrl.getSavedLongitude().isEmpty() && map != null) {
                double lat = Double.valueOf(this.onRewriteUrl.getSavedLatitude());
                double lng = Double.valueOf(this.onRewriteUrl.getSavedLongitude());
                map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(lat, lng), 16.0F)));
            }
        }
    }

    @Override
    public final void requestProducts() {
        this.onRewriteUrl.loadProducts();
    }

    @Override
    public final void refreshLocation() {
        Context context = this.context;
        // Builds a LocationClient from the builder's context and settings and runs a request
        // handled by a new LocationHelper. It then clears locationDelivered so the next fix given
        // to onLocationChanged reaches the view.
        LocationClient.Builder builder = new LocationClient.Builder(context);
        LocationClient client = new LocationClient(builder.context, builder.settings, (byte) 0);
        LocationHelper helper = new LocationHelper();
        new LocationClient.Request(client, helper).call.execute();
        this.locationDelivered = false;
    }

    @Override
    public final void onLocationPermissionResult(boolean obfuscate) {
        // Ignored while the interactor is busy. Without permission it asks again. With permission,
        // tracking starts only if location is enabled; otherwise the view says location is off.
        if (!this.onRewriteUrl.isBusy()) {
            if (!obfuscate) {
                view.requestLocationPermission();
            } else if (this.onRewriteUrl.isLocationEnabled()) {
                view.startLocationTracking();
            } else {
                view.showLocationDisabled();
            }

        }
    }
    /**
     * Creates the shared ImageRequest if needed and gives it a new empty list of selected codes.
     * The filter-error and clear paths both use this to drop the current selection.
     */
    private static void ensureImageRequest() {
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        ImageRequest.instance.selectedCodes = new ArrayList<>(0);
    }

    @Override
    public final void onFiltersError(int errorCode) {
        ensureImageRequest();
        // Drops the selection and then shows the not-found message, whatever the error code.
        view.showMessage(R.string.station_location_not_found);
    }

    @Override
    public final void clearFilters() {
        ensureImageRequest();
        view.onFiltersCleared();
    }

    @Override
    public final void displayFacilities(List<String> selected) {
        // Loads all three facility sources before any of them is read from the shared
        // ImageRequest.
        this.onRewriteUrl.loadFacilities();
        this.onRewriteUrl.loadHiddenFacilities();
        this.onRewriteUrl.loadExtraFacilities();
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        Map<String, String> names = ImageRequest.instance.facilityNames;
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        List<String> packages = ImageRequest.instance.hiddenFacilities;
        // A null facility map hides the panel. Otherwise the panel is shown even when the text is
        // empty, unlike displayProducts.
        if (names != null) {
            if (ImageRequest.instance == null) {
                ImageRequest.instance = new ImageRequest();
            }
            StringBuilder extraPackage;
            // A null extras list adds nothing. Otherwise each extra facility goes on its own line
            // after the selected names.
            if (ImageRequest.instance.extraFacilities == null) {
                extraPackage = new StringBuilder();
            } else {
                extraPackage = new StringBuilder();
                if (ImageRequest.instance == null) {
                    ImageRequest.instance = new ImageRequest();
                }
                for (String pkg : ImageRequest.instance.extraFacilities) {
                    extraPackage.append(pkg).append("\n");
                }
            }

            // Hidden codes are left out of the selected names but still appear if they are also
            // listed as extras.
            StringBuilder builder = buildSelectedText(selected, names, packages);

            if (ImageRequest.instance == null) {
                ImageRequest.instance = new ImageRequest();
            }
            boolean isFromRegister = ImageRequest.instance.fromRegister;

            builder.append(extraPackage);

            this.view.showFacilities(builder.toString());
            return;
        }
        this.view.hideFacilities();
    }

    @Override
    public final void requestFacilities() {
        this.onRewriteUrl.loadFacilities();
    }

    @Override
    public final void onMapClicked() {
        view.showMap();
    }

    @Override
    public final void onListClicked() {
        view.showStationList();
    }

    @Override
    public final void requestLocation() {
        // Registers this presenter for updates in default mode. It resets the flag so the first
        // new fix reaches the view through onLocationChanged.
        this.onRewriteUrl.requestLocationUpdates(this, LocationRequestMode.DEFAULT);
        this.locationDelivered = false;
    }

    @Override
    public final void onFiltersClicked() {
        view.openFilters();
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Only the first fix after a request becomes the initial location; the rest are ignored.
        if (!this.locationDelivered) {
            view.onInitialLocation(location);
            this.locationDelivered = true;
        }
    }

    /** No position to be had (no permission or no provider): the view says location is off. */
    @Override
    public void onLocationUnavailable() {
        view.showLocationDisabled();
    }

    @Override
    public final boolean isNavigationAppAvailable(Context context, boolean isWaze) {
        String wazePackage = "com.waze";
        String googlePackage = "com.google.android.apps.maps";
        boolean installed = false;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(isWaze ? wazePackage : googlePackage, 0);
            if (isWaze) {
                return true;
            } else {
                return pm.getApplicationInfo(googlePackage, 0).enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return installed;
        }
    }

    @Override
    public ArrayList<String> loadSelectedFilters() {
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        Map<String, String> written = ImageRequest.instance.productNames;
        if (ImageRequest.instance == null) {
            ImageRequest.instance = new ImageRequest();
        }
        Map<String, String> always = ImageRequest.instance.facilityNames;
        // Reads the stored set of selected filter codes. A null or empty set leaves every code
        // unselected.
        Set<String> appPackages = FilterPreferences.getStringSet(this.context, FilterPreferences.KEY_SELECTED_FILTERS);

        // Resets each known product code and then each facility code to false before the stored
        // choices are applied.
        if (written != null && written.keySet().size() > 0) {
            for (String code : written.keySet()) {
                this.filterStates.put(code, false);
            }
        }
        if (always != null && always.keySet().size() > 0) {
            for (String code : always.keySet()) {
                this.filterStates.put(code, false);
            }
        }

        ArrayList<String> selected = new ArrayList<>();

        if (appPackages != null && !appPackages.isEmpty()) {
            // Marks true each stored code that has a known name and collects it, in the set's
            // iteration order. Stored codes with no name are dropped. For example, known {P1,F1}
            // and stored {F1,X} give [F1] and a count of 1.
            for (String pkg : appPackages) {
                if (this.filterStates.containsKey(pkg)) {
                    this.filterStates.put(pkg, true);
                    selected.add(pkg);
                }
            }
        }

        // Shares the same map object, so later changes to filterStates show up there too.
        AFInAppEventParameterName.filterSelection = this.filterStates;

        // The badge shows the number of selected known codes and is hidden at zero.
        if (selected.size() > 0) {
            this.view.showFilterCount(selected.size());
        } else {
            this.view.hideFilterCount();
        }
        return selected;
    }


    @Override
    public final List<String> getNavigationOptions(Context context, boolean hasGoogleMaps, boolean hasWaze) {
        List<String> result = new ArrayList<>();
        // i is where the Waze option goes: index 1 after a Google option, or 0 without one. With
        // neither option, null is returned, not an empty list.
        int i = 0;
        if (hasGoogleMaps) {
            result.add(0, "Navigate with Google");
            i = 1;
        }
        if (hasWaze) {
            result.add(i, "Navigate with Waze");
        }
        if (result.size() > 0) {
            return result;
        }
        return null;
    }

    @Override
    public final void loadBanner() {
        // Reads the subject at call time, so a subject later swapped in by destroy is not the one
        // subscribed here. The disposable joins the composite from getSubscription.
        CompositeDisposable subscription = getSubscription();
        BannerSubject subject = BannerEvents.getInstance().subject;
        Scheduler ioScheduler = schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // subscribe on the io scheduler, observe on the ui scheduler
        Observable<BannerEvent> observable = RxJavaPlugins.onAssembly(new ObservableSubscribeOn<>(subject, ioScheduler));
        Scheduler uiScheduler = schedulerProvider.ui();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Error delay is off and the buffer is the default size. Each event goes to handleResult;
        // errors go to RxJava's default error consumer, and completion does nothing.
        subscription.add(RxJavaPlugins.onAssembly(new ObservableObserveOn<>(observable,
                uiScheduler, false, bufferSize))
                .subscribe(this::handleResult,
                        Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));
    }

    @Override
    public final Observable<StationResponse<List<Station>>> getStations(
            Location userLocation,
            String limitStringLimit,
            List<String> facilitiesCodes,
            List<String> productsCodes
    ) {
        // Picks one of four endpoints by which code lists are empty: no filters gives all
        // stations, then facilities only, then products only, then both. Both lists must be
        // non-null. For example, facilities [F1] with products [] calls getStationsByFacilities.
        // Coordinates are sent as String.valueOf of the doubles.
        if (facilitiesCodes.isEmpty() && productsCodes.isEmpty()) {
            double lat = userLocation.getLatitude();
            double lng = userLocation.getLongitude();
            return ApiFactory.create(
                    StationApi.class,
                    "https://api.example/geome/proxy/v1/v2/"
            ).getAllStations(
                    String.valueOf(lat),
                    String.valueOf(lng),
                    limitStringLimit
            );
        }

        if (productsCodes.isEmpty()) {
            double lat = userLocation.getLatitude();
            double lng = userLocation.getLongitude();
            return ApiFactory.create(
                    StationApi.class,
                    "https://api.example/geome/proxy/v1/v2/"
            ).getStationsByFacilities(
                    String.valueOf(lat),
                    String.valueOf(lng),
                    limitStringLimit,
                    facilitiesCodes
            );
        }

        if (facilitiesCodes.isEmpty()) {
            double lat = userLocation.getLatitude();
            double lng = userLocation.getLongitude();
            return ApiFactory.create(
                    StationApi.class,
                    "https://api.example/geome/proxy/v1/v2/"
            ).getStationsByProducts(
                    String.valueOf(lat),
                    String.valueOf(lng),
                    limitStringLimit,
                    productsCodes
            );
        }

        double lat = userLocation.getLatitude();
        double lng = userLocation.getLongitude();
        // When both lists are given, products are passed before facilities.
        return ApiFactory.create(
                StationApi.class,
                "https://api.example/geome/proxy/v1/v2/"
        ).getStationsByProductsAndFacilities(
                String.valueOf(lat),
                String.valueOf(lng),
                limitStringLimit,
                productsCodes,
                facilitiesCodes
        );
    }
}
