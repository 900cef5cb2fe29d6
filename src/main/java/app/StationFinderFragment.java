/*
 * Runs the station finder screen: a map of nearby stations, a bottom sheet with one station's
 * details, a station-type filter, and hand-off to a dialer or navigation app. Location callbacks
 * from the presenter feed loadStations, which fetches stations off the main thread and stores them
 * in StationCache. updateMarkers then draws the pins and fills stationsByPosition, which marker
 * clicks use to find the station for showStationDetails. currentLocation, userLocation,
 * hasLocationFix and selectedPosition are shared across these paths and decide camera moves, extra
 * markers and which station favourites and navigation act on. googleMap is null until onMapReady
 * runs, and the view fields are null until onCreateView has run.
 */
package app;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.utils.snackbar.SnackBarUtils;
import com.bp.mobile.bpme.stationfinderlibrary.ui.details.BottomSheetBehavior;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;

/**
 * Abstract and generic over the presenter type, yet every presenter call casts basePresenter to
 * StationFinderPresenter. The class implements the search, filter, map and view callbacks itself,
 * so the child fragments and the presenter call straight back into this instance.
 */
public abstract class StationFinderFragment<P extends StationFinderPresenter>
        extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment<P>
        implements OnMapReadyCallback, StationFinderView, View.OnClickListener,
        LocationSearchListener, SearchFocusListener, SearchAreaListener,
        StationFilterListener {

    /**
     * Tag handed to each ErrorConsumer created in loadStations.
     */
    private static final String TAG = "StationFinderFragment";

    /**
     * filterFab serves as either the filter button or the directions button. showFilterFab,
     * showDirectionsFab, showDefaultFab and showStationDetails each swap its icon, tint and
     * visibility, and onClick picks its action from the sheet state, not from the icon.
     */
    FloatingActionButton locationFab,
            filterFab;
    RelativeLayout mapViewLayout;
    Button searchThisAreaButton;
    private SupportMapFragment mapFragment;
    /**
     * Custom sheet behaviour whose public fields (hideable, callbacks, currentState) are read and
     * written directly by this class.
     */
    com.bp.mobile.bpme.stationfinderlibrary.ui.details.BottomSheetBehavior
            bottomSheetBehavior;
    /**
     * callButton is a TextView, and showStationDetails stores the station's phone number in its
     * IME action label; onClick reads the number back from there to dial.
     */
    private TextView titleText, addressText, subtitleText, completeAddressText, otherFacilitiesText, productsText, mondayHoursText,
            tuesdayHoursText, wednesdayHoursText, thursdayHoursText, fridayHoursText,
            saturdayHoursText, sundayHoursText, bpmeEnabledText,allStationsText,callButton, filterCountText;

    /**
     * Last nonzero station count written by onStationCountChanged; onStationCountCleared resets it
     * to 0.
     */
    private int badgeCount;

    private LinearLayout facilitySection,  filterExpandedLayout,  productSection, filterSelectorLayout;
    private RadioButton favouriteButton;
    private ImageView expandHoursIcon,  filterExpandedIcon;
    protected RelativeLayout hoursContainer;
    private LinearLayout detailedHoursContainer, topHeaderContainer;
    private RadioButton allStationsRadio;
    private RadioButton bpmeEnabledRadio;

    private TextView filterSelectedTitle;
    private ImageView filterSelectedIcon;

    /**
     * Location that stations were last loaded for, either the device location or a searched place.
     * It is compared by reference, not by value, with userLocation to decide whether to drop a
     * plain marker at the searched point.
     */
    protected Location currentLocation;
    /**
     * Device location last delivered by onUserLocationChanged; it stays null until then, which
     * makes onResume, onMapReady and the location fab ask the presenter for it.
     */
    private Location userLocation;
    /**
     * userLatLng is set in loadStations and always added to the marker bounds. selectedPosition is
     * set by a marker click or by showStationDetails, and favourites and the navigation intents
     * read it.
     */
    private LatLng userLatLng, selectedPosition;
    /**
     * Lookup from pin position to station, filled by updateMarkers and onStationAdded. A marker
     * click finds its station only when the marker position equals the LatLng built from the
     * station's lat and lon.
     */
    HashMap<LatLng, Station> stationsByPosition = new HashMap<>();

    /**
     * Query string from a string resource, passed unchanged to every presenter loadStations call.
     */
    private String searchQuery;
    private GoogleMap googleMap;
    private StationSearchFragment searchFragment;

    /**
     * Holds the station-load subscriptions so onDestroy can cancel any load still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * onStationSelected and onStationAdded do nothing while this is false.
     */
    boolean stationsReady = false;

    /**
     * Set true by showLocation, setLocationFix and onLocationError, and set false by
     * onLocationUpdated. updateMarkers fits the camera to the pins only while it is true, and
     * onResume and onMapReady request the user location only while it is false and userLocation is
     * null.
     */
    private boolean  hasLocationFix;
    /**
     * Makes onCreateView show the progress overlay only the first time it runs for this instance,
     * not again when the view is recreated.
     */
    private boolean progressShown = false;
    /**
     * Theme text colours resolved in onCreateView and used by setHeaderTextHighlighted for the
     * highlighted and plain header.
     */
    private int primaryTextColor;
    private int inverseTextColor;
    private FrameLayout badgeLayout;
    private View rootView;

    /**
     * Created as a field initializer, so registration happens while the fragment is constructed,
     * before it reaches the created state, as the AndroidX activity-result API requires.
     * LocationPermissionCallback receives the outcome.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new PermissionContracts.RequestLocationPermissions(), new LocationPermissionCallback(this));

    /**
     * Returns the concrete StationFinderFragmentImpl with an empty arguments bundle, since this
     * class is abstract.
     */
    public static StationFinderFragment newInstance() {
        Bundle args = new Bundle();

        StationFinderFragmentImpl fragment = new StationFinderFragmentImpl();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);

        searchQuery = getString(R.string.station_finder_limit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_station_finder, container, false);

        if (!progressShown) {
            showProgressWithBackground();
            progressShown = true;
        }

        // Both the search fragment and the map fragments are declared in the layout, so they can
        // be found here by id. The search listeners are plain fields; if the search fragment is
        // missing, its callbacks never reach this fragment.
        searchFragment = (StationSearchFragment) getChildFragmentManager().findFragmentById(R.id.fragment_search);

        if (searchFragment != null) {
            searchFragment.locationSearchListener = this;

            searchFragment.searchFocusListener = this;
            searchFragment.searchAreaListener = this;
        }

        // Two map fragments are used. map_view holds the main station map, whose readiness arrives
        // in onMapReady. station_details_map is a second map for the selected station, driven by
        // DetailsMapCallback and shown or hidden by setMapVisible.
        SupportMapFragment searchMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_view);

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.station_details_map);

        NestedScrollView bottomSheet = rootView.findViewById(R.id.bottom_sheet);

        topHeaderContainer = rootView.findViewById(R.id.top_header_container);
        titleText = rootView.findViewById(R.id.title_station);
        addressText = rootView.findViewById(R.id.address_station);
        subtitleText = rootView.findViewById(R.id.subtitle_station);

        detailedHoursContainer = rootView.findViewById(R.id.detailed_hours_container);
        expandHoursIcon = rootView.findViewById(R.id.expand_hours_icon);
        hoursContainer = rootView.findViewById(R.id.hours_container);

        completeAddressText = rootView.findViewById(R.id.complete_address_station);

        otherFacilitiesText = rootView.findViewById(R.id.other_facilities);
        productsText = rootView.findViewById(R.id.products);
        productSection = rootView.findViewById(R.id.product_section);
        favouriteButton = rootView.findViewById(R.id.fav_radio_button);
        facilitySection = rootView.findViewById(R.id.facility_section);

        mondayHoursText = rootView.findViewById(R.id.monday_hours);
        tuesdayHoursText = rootView.findViewById(R.id.tuesday_hours);
        wednesdayHoursText = rootView.findViewById(R.id.wednesday_hours);
        thursdayHoursText = rootView.findViewById(R.id.thursday_hours);
        fridayHoursText = rootView.findViewById(R.id.friday_hours);
        saturdayHoursText = rootView.findViewById(R.id.saturday_hours);
        sundayHoursText = rootView.findViewById(R.id.sunday_hours);

        callButton = rootView.findViewById(R.id.call_button);

        LinearLayout callLayout = rootView.findViewById(R.id.call_layout);

        // Every clickable view in the layout reports to this fragment, and onClick tells them
        // apart by view id.
        hoursContainer.setOnClickListener(this);
        callButton.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);

        // Attaches the custom behaviour to the scroll view and allows it to be hidden.
        bottomSheetBehavior =
                com.bp.mobile.bpme.stationfinderlibrary.ui.details.BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.hideable = true;

        allStationsRadio = rootView.findViewById(R.id.filter_station_all_stations_radiobutton);
        allStationsRadio.setOnClickListener(this);
        allStationsText = rootView.findViewById(R.id.filter_station_all_stations_textview);
        allStationsText.setOnClickListener(this);

        bpmeEnabledRadio = rootView.findViewById(R.id.filter_station_bpme_enabled_radiobutton);
        bpmeEnabledRadio.setOnClickListener(this);
        bpmeEnabledText = rootView.findViewById(R.id.filter_station_bpme_enabled_textview);
        bpmeEnabledText.setOnClickListener(this);

        filterSelectorLayout = rootView.findViewById(R.id.filter_selector_layout);

        filterSelectorLayout.setOnClickListener(this);
        filterExpandedLayout = rootView.findViewById(R.id.filter_expanded_layout);

        filterExpandedIcon = rootView.findViewById(R.id.filter_station_expanded_icon);

        filterSelectedTitle = rootView.findViewById(R.id.filter_station_selected_title);
        filterSelectedIcon = rootView.findViewById(R.id.filter_station_selected_icon);

        locationFab = rootView.findViewById(R.id.fab_location);

        filterFab = rootView.findViewById(R.id.fab_filter);

        locationFab.setOnClickListener(this);
        filterFab.setOnClickListener(this);

        if (searchMapFragment != null) {
            searchMapFragment.getMapAsync(this);
        }

        filterCountText = rootView.findViewById(R.id.filter_count);
        badgeLayout = rootView.findViewById(R.id.badge_layout);

        searchThisAreaButton = rootView.findViewById(R.id.search_this_area_button);

        searchThisAreaButton.setOnClickListener(this);
        mapViewLayout = rootView.findViewById(R.id.map_view_layout);

        // Resolved once from the activity theme so the header can switch colours without looking
        // them up again.
        primaryTextColor = ThemeUtils.getColorFromAttr(android.R.attr.textColorPrimary, getActivity());
        inverseTextColor = ThemeUtils.getColorFromAttr(android.R.attr.textColorPrimaryInverse, getActivity());

        // Pans the window, not resizing it, when the keyboard opens. onDestroyView sets the mode
        // back to STATE_HIDDEN.
        requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is told the view is ready before the sheet is set up, and started only
        // after the state callback is registered.
        super.onViewCreated(view, savedInstanceState);
        ((StationFinderPresenter) basePresenter).onViewReady();

        ScreenTracker.setScreen("station_finder");

        // The sheet is set with setState(BottomSheetBehavior.STATE_NONE) and gets its state callback before presenter.start()
        // runs. The callback list is created on first use.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE);
        com.bp.mobile.bpme.stationfinderlibrary.ui.details.BottomSheetBehavior behavior = bottomSheetBehavior;
        BottomSheetStateCallback stateCallback = new BottomSheetStateCallback(this);
        if (behavior.callbacks == null) {
            behavior.callbacks = new Vector<>();
        }
        behavior.callbacks.add(stateCallback);
        ((StationFinderPresenter) basePresenter).start();

        // The details map starts hidden and is shown only when a station's details are displayed.
        setMapVisible(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Turns off the base class's automatic screen event; loadNearbyStations and
        // showLoadStationsError log the screen view themselves.
        setTriggerScreenAnalyticsEventOnOpen(false);
    }

    /**
     * The map fragment's view exists only after its own view is created, hence the null check. The
     * map is always hidden from accessibility services, and it is made INVISIBLE, not GONE, so the
     * view keeps its layout space.
     */
    private void setMapVisible(boolean shouldShow) {
        if (mapFragment.getView() != null) {
            mapFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

            if (shouldShow) {
                mapFragment.getView().setVisibility(View.VISIBLE);
            } else {
                mapFragment.getView().setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The shared components holder is created on first use, and the navigation host may be
        // absent, so the toolbar and bottom bar are shown only when a host exists.
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        if (AppComponents.instance.navigationHost != null) {
            AppComponents.instance.navigationHost.showToolbar();
            AppComponents.instance.navigationHost.showBottomNavigation();
        }

        // Asks for a location only when no fix is held and no device location is known yet.
        if (!hasLocationFix && userLocation == null) {
            ((StationFinderPresenter) basePresenter).requestUserLocation();
        }

        ((StationFinderPresenter) basePresenter).resume();
        ((StationFinderPresenter) basePresenter).refresh();

        // The filter fab description is brought up to date from stored preferences before the
        // presenter reads the selected filters.
        updateMobileFilterState();
        ((StationFinderPresenter) basePresenter).getSelectedFilters();

        CurrentScreen.set(CurrentScreen.Screen.STATION_FINDER);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen resets the sheet with setState(BottomSheetBehavior.STATE_NONE) and removes any progress overlay.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE);

        // Removes any progress overlay left by a load that has not finished.
        hideProgress();
    }

    @Override
    public void onStop() {
        super.onStop();

        ((StationFinderPresenter) basePresenter).stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels pending station loads so their callbacks no longer run against this fragment.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        // Detaches the toolbar action listener, which openSearch may have pointed at this
        // fragment, so toolbar taps stop calling into a view that no longer exists.
        AppComponents.instance.toolbarManager.get().setOnToolbarActionListener(null);

        requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Checks isAdded before changing anything. Highlighted gives a white header with primary text;
     * otherwise a gradient background with inverse text.
     */
    final void setHeaderTextHighlighted(boolean isHighlighted) {
        if (isAdded()) {
            if (isHighlighted) {
                topHeaderContainer.setBackgroundColor(Color.WHITE);
                titleText.setTextColor(primaryTextColor);
                addressText.setTextColor(primaryTextColor);
                subtitleText.setTextColor(primaryTextColor);
            } else {
                topHeaderContainer.setBackgroundResource(R.drawable.gradient_background_no_transparency);
                titleText.setTextColor(inverseTextColor);
                addressText.setTextColor(inverseTextColor);
                subtitleText.setTextColor(inverseTextColor);
            }
        }
    }

    /**
     * true selects the directions description, false the filter description. The Boolean is
     * unboxed, so a null argument would throw.
     */
    private void updateFilterFabDescription(Boolean isBookableStation) {
        if (isBookableStation) {
            filterFab.setContentDescription(getString(R.string.station_directions_fab_description));
        } else {
            filterFab.setContentDescription(getString(R.string.station_filter_fab_description));
        }
    }

    /**
     * Restores the fab to its filter look: filter icon and filter tint.
     */
    final void showFilterFab() {
        ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.station_filter_fab));

        filterFab.setImageResource(R.drawable.ic_filter);
        filterFab.setBackgroundTintList(color);
        filterFab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_station_finder, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Work is posted 100 ms later on the current thread's Handler. The list screen opens only
        // when the cached station list exists and is non-empty; a null or empty list shows a
        // snackbar instead.
        if (item.getItemId() == R.id.action_station_list) {
            new Handler().postDelayed(() -> {
                Analytics.logEvent(getString(R.string.station_event_station_list), requireContext());
                if (StationCache.instance == null) {
                    StationCache.instance = new StationCache();
                }
                if (StationCache.instance.stations != null) {
                    if (!StationCache.instance.stations.isEmpty()) {
                        StationListFragment stationListFragment = StationListFragment.newInstance();

                        if (AppComponents.instance == null) {
                            AppComponents.instance = new AppComponents();
                        }
                        AppComponents.instance.toolbarManager.get().showFragment(stationListFragment,
                                true, false,
                                TransitionType.SLIDE_RIGHT);
                    } else {
                        SnackBarUtils.make(rootView, getString(R.string.station_no_station_list)).show();
                    }
                } else {
                    SnackBarUtils.make(rootView, getString(R.string.station_no_station_list)).show();
                }
            }, 100);

            return true;
        }

        if (item.getItemId() == R.id.action_favourites) {
            // Same 100 ms delay; openFavourites decides between the favourites screen and a
            // snackbar.
            new Handler().postDelayed(() -> openFavourites(this), 100);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Repeats the onResume check, because onResume can run before the map is ready.
        if (!hasLocationFix && userLocation == null) {
            ((StationFinderPresenter) basePresenter).requestUserLocation();
        }

        filterFab.setVisibility(View.VISIBLE);

        // Returning true consumes the click, so the map's default marker behaviour does not run. A
        // marker with no matching station, or an empty lookup, calls setState(BottomSheetBehavior.STATE_NONE) instead of showing
        // details.
        googleMap.setOnMarkerClickListener(marker -> {
            selectedPosition = marker.getPosition();

            if (!stationsByPosition.isEmpty()) {
                Station station = stationsByPosition.get(marker.getPosition());

                if (station != null) {
                    showStationDetails(station, false);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE);
                }
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE);
            }

            final LatLng position = marker.getPosition();

            mapFragment.getMapAsync(new DetailsMapCallback(this, position));

            return true;
        });

        // Map taps go to MapClickListener, camera idle events to the presenter through
        // updateMapBounds, and map load completion to MapLoadedCallback.
        googleMap.setOnMapClickListener(new MapClickListener(this));
        googleMap.setOnCameraIdleListener(() -> updateMapBounds(googleMap));
        googleMap.setOnMapLoadedCallback(new MapLoadedCallback(this));

        getContext();
        getActivity();
        ((StationFinderPresenter) basePresenter).setMap(googleMap);
        ((StationFinderPresenter) basePresenter).setShouldShowPermissionRationale(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /**
     * Hands the presenter the map together with currentLocation each time the camera settles, so
     * the presenter can compare the visible area with the loaded location.
     */
    public final void updateMapBounds(final GoogleMap googleMap) {
        ((StationFinderPresenter) basePresenter).onCameraIdle(googleMap, currentLocation);
    }

    @Override
    public final void showSearchThisAreaButton() {
        searchThisAreaButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideSearchThisAreaButton() {
        searchThisAreaButton.setVisibility(View.GONE);
    }

    @Override
    public final void loadNearbyStations() {
        if (isAdded()) {
            Analytics.setScreenName("station_finder_screen");
            Analytics.logScreenView(requireContext());
            boolean noAccessToken = UserUtils.getAccessToken(getContext()).isEmpty();
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            if (!noAccessToken && (AppComponents.instance.navigationHost == null
                    || AppComponents.instance.navigationHost.isRootScreen())) {
                int errorMsgId = AppComponents.instance.appConfig.isDefaultTitle()
                        ? R.string.station_finder_title
                        : R.string.station_finder_title_rebranded;
                AppComponents.instance.toolbarManager.get()
                        .setupToolbar(getString(errorMsgId), R.drawable.ic_menu_grey,
                                R.drawable.gradient_background);
            } else {
                int errorMsgId = AppComponents.instance.appConfig.isDefaultTitle()
                        ? R.string.station_finder_title
                        : R.string.station_finder_title_rebranded;
                AppComponents.instance.toolbarManager.get()
                        .setupToolbarWithAction(getString(errorMsgId),
                                R.drawable.ic_back,
                                R.drawable.gradient_background, new StationFinderBackListener(this), 0
                        );
            }
        }
    }

    @Override
    public final void showLoadStationsError() {
        // Logs a station-details screen view and sets a details title with a back action handled
        // by StationDetailsBackListener.
        Analytics.setScreenName("station_details_screen");
        Analytics.logScreenView(requireContext());
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.toolbarManager.get()
                .setupToolbarWithAction(getString(R.string.station_details_title),
                        R.drawable.ic_back,
                        R.drawable.gradient_background, new StationDetailsBackListener(this), 0);
    }

    /**
     * Sets the sheet with setState(BottomSheetBehavior.STATE_PEEK) and detaches the toolbar action listener.
     */
    public final void refreshStations() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_PEEK);
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.toolbarManager.get().setOnToolbarActionListener(null);
    }

    /**
     * Reports true only when the stored filter set exists and contains "mobile_enabled". For
     * example, a stored set of {"mobile_enabled"} gives the directions description and a missing
     * set gives the filter description.
     */
    private void updateMobileFilterState() {
        updateFilterFabDescription(PreferenceUtils.getStringSet(requireContext(), PreferenceUtils.KEY_STATION_FILTERS) != null ? PreferenceUtils.getStringSet(requireContext(), PreferenceUtils.KEY_STATION_FILTERS).contains("mobile_enabled") : false);
    }

    /**
     * Callers pass a non-null location; its coordinates are read on the first lines without a
     * check. The method shows progress, reads the selected filters and splits them into product
     * and facility lists for the presenter. It then subscribes to the station request and records
     * the location as current.
     */
    private void loadStations(final Location location) {
        showProgressWithBackground();
        updateMobileFilterState();

        ArrayList<String> facilitiesFilters = ((StationFinderPresenter) basePresenter).getSelectedFilters();
        List<String> productsFilters = ((StationFinderPresenter) basePresenter).getProductFilters(facilitiesFilters);
        List<String> facilities = ((StationFinderPresenter) basePresenter).getFacilityFilters(facilitiesFilters);
        userLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        // The my-location layer is turned on only with permission granted and a map present. Its
        // built-in button is disabled because locationFab handles recentring, and clear removes
        // the previous pins.
        LocationPermissions.init();

        if (LocationPermissions.isGranted(this) && googleMap != null) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.clear();
        }

        // The station service is created on first use before the presenter builds its request.
        if (ServiceLocator.stationService == null) {
            ServiceLocator.stationService = new StationService();
        }
        Observable stationsObservable = ((StationFinderPresenter) basePresenter).loadStations(location, searchQuery, facilities, productsFilters);

        // subscribe on a background scheduler and observe on the main thread
        Scheduler subscribeScheduler = Schedulers.io();
        // These lines wrap the request as subscribeOn(Schedulers.io()) followed by
        // observeOn(mainThread) with delayError false and the default buffer size. Network work
        // runs off the main thread, and every callback below runs on the main thread where the map
        // and views may be touched.
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable subscribedObservable = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(stationsObservable, subscribeScheduler));
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedObservable = RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedObservable,
                observeScheduler, false, bufferSize));

        // Subscribes with a value handler, an error handler, a completion action
        // (StationsLoadedAction) and a no-op subscription hook. The disposable goes into
        // disposables so onDestroy can cancel it.
        disposables.add(observedObservable
                .subscribe(new ErrorConsumer(TAG) {
                    @Override
                    public final void accept(Object response) {
                        ApiResult pagedResponse = (ApiResult) response;
                        super.accept(pagedResponse);

                        // A successful HTTP response with a null or empty list counts as no
                        // stations. The camera jumps to the load location at zoom 17, and a plain
                        // marker is added there only when currentLocation is a different object
                        // from userLocation, that is, a searched place and not the device
                        // position.
                        if (pagedResponse.response.isSuccessful()) {
                            List<Station> stations = (List<Station>) pagedResponse.data;

                            if (stations == null || stations.isEmpty()) {
                                ((StationFinderPresenter) basePresenter).onNoStationsFound();
                                if (location != null) {
                                    final LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(userLatLng, 17)));

                                    if (currentLocation != userLocation) {
                                        googleMap.addMarker(new MarkerOptions().position(userLatLng));
                                    }
                                }
                                if (StationAnalytics.instance == null) {
                                    StationAnalytics.instance = new StationAnalytics();
                                }
                                StationAnalytics.instance.logStationsFound(getContext(), String.valueOf(0));
                            } else {
                                // The cache is replaced with the new list before updateMarkers
                                // reads it to draw the pins.
                                if (StationCache.instance == null) {
                                    StationCache.instance = new StationCache();
                                }
                                StationCache.instance.stations = stations;

                                updateMarkers(StationFinderFragment.this);
                            }
                            hideProgress();
                        } else {
                            // An unsuccessful HTTP response is handled like the empty case for the
                            // camera and marker, then logged with the response code as a string,
                            // for example "500".
                            hideProgress();
                            ((StationFinderPresenter) basePresenter).onStationsLoadFailed();
                            if (location != null) {
                                final LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(userLatLng, 17)));

                                if (currentLocation != userLocation) {
                                    googleMap.addMarker(new MarkerOptions().position(userLatLng));
                                }
                            }

                            if (StationAnalytics.instance == null) {
                                StationAnalytics.instance = new StationAnalytics();
                            }
                            if (AppComponents.instance == null) {
                                AppComponents.instance = new AppComponents();
                            }
                            StationAnalytics.instance.logStationsError(
                                    getContext(),
                                    UserUtils.getUserId(AppComponents.instance.userSession.getUser()),
                                    DateUtils.now(),
                                    String.valueOf(pagedResponse.response.code()));
                        }
                    }
                }, new ErrorConsumer(TAG) {
                    @Override
                    public final void accept(Object error) {
                        // Transport errors follow the same recovery path as an unsuccessful
                        // response but log a fixed message instead of a status code.
                        super.accept((Throwable) error);

                        hideProgress();
                        ((StationFinderPresenter) basePresenter).onStationsLoadFailed();

                        if (location != null) {
                            final LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(userLatLng, 17)));

                            if (currentLocation != userLocation) {
                                googleMap.addMarker(new MarkerOptions().position(userLatLng));
                            }
                        }

                        if (StationAnalytics.instance == null) {
                            StationAnalytics.instance = new StationAnalytics();
                        }
                        if (AppComponents.instance == null) {
                            AppComponents.instance = new AppComponents();
                        }
                        StationAnalytics.instance.logStationsError(getContext(), UserUtils.getUserId(AppComponents.instance.userSession.getUser()), DateUtils.now(), "Error connecting to server");
                    }
                }, new StationsLoadedAction(this), Functions.emptyConsumer()));

        // Runs right after subscribing, before any result can arrive on the main thread, so the
        // callbacks' currentLocation comparison sees this new value. The coordinates are saved as
        // strings for the next launch.
        currentLocation = location;

        PreferenceUtils.putString(getContext(), "last_known_location_lat", String.valueOf(currentLocation.getLatitude()));
        PreferenceUtils.putString(getContext(), "last_known_location_long", String.valueOf(currentLocation.getLongitude()));
    }

    public final void onLocationDialogPositive(DialogInterface dialog) {
        // Writing null clears the stored filters before stations are reloaded at currentLocation.
        PreferenceUtils.putString(getActivity(), PreferenceUtils.KEY_STATION_FILTERS, null);
        ((StationFinderPresenter) basePresenter).getSelectedFilters();
        showLocation(currentLocation);
        dialog.dismiss();
    }

    @Override
    public final void showSimpleErrorDialog() {
        if (isAdded()) {
            showSimpleDialogWithDismissOnPositiveButton(getString(R.string.station_error_title), getString(R.string.station_error_message), getString(android.R.string.ok));
        }
    }

    @Override
    public void onClick(View view) {
        // A missing device location triggers a request. A device location different from the
        // current one reloads stations there. Otherwise the camera only recentres at zoom 16. The
        // search-this-area button is hidden in every case.
        if (view.getId() == R.id.fab_location) {
            Analytics.logEvent(getString(R.string.station_event_my_location), requireContext());
            searchThisAreaButton.setVisibility(View.GONE);
            if (userLocation == null) {
                ((StationFinderPresenter) basePresenter).requestUserLocation();
            } else if (currentLocation != userLocation) {
                onUserLocationChanged(userLocation);
            } else if (googleMap != null) {
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), 16)));
            }
        }

        // Toggles the per-day hours list and flips the arrow icon to match.
        if (view.getId() == R.id.hours_container) {
            if (detailedHoursContainer.getVisibility() == View.GONE) {
                detailedHoursContainer.setVisibility(View.VISIBLE);
                expandHoursIcon.setImageResource(R.drawable.ic_expand_less_black_24dp);
            } else {
                detailedHoursContainer.setVisibility(View.GONE);
                expandHoursIcon.setImageResource(R.drawable.ic_expand_more_black_24dp);
            }
        }

        // This branches on the behaviour's currentState value. At 6 the fab opens the
        // filter screen. At any other value it takes the navigation-app path and reports how many
        // apps were found, with 0 for a null list.
        if (view.getId() == R.id.fab_filter) {
            if (bottomSheetBehavior.currentState != 6) {
                Analytics.logEvent(getString(R.string.station_event_directions), requireContext());

                new Intent(Intent.ACTION_VIEW);
                boolean userHasEV = ((StationFinderPresenter) basePresenter).isNavigationAppInstalled(getActivity(), false);
                new Intent(Intent.ACTION_VIEW);
                boolean hasSetEnabledPref = ((StationFinderPresenter) basePresenter).isNavigationAppInstalled(getActivity(), true);
                List<String> stationFilters = ((StationFinderPresenter) basePresenter).getNavigationApps(getActivity(),
                        userHasEV, hasSetEnabledPref);

                ((StationFinderPresenter) basePresenter).onNavigationAppsFound(stationFilters == null ? 0 : stationFilters.size());
            } else {
                Analytics.logEvent(getString(R.string.station_event_open_filters), requireContext());

                StationFilterFragment filterFragment = StationFilterScreens.create(((StationFinderPresenter) basePresenter).getSelectedFilters());

                filterFragment.filterListener = this;

                if (AppComponents.instance == null) {
                    AppComponents.instance = new AppComponents();
                }
                AppComponents.instance.toolbarManager.get()
                        .showFragment(filterFragment, true, false, TransitionType.SLIDE_RIGHT);
            }
        }

        // The number comes from the call button's IME action label set in showStationDetails.
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        if (view.getId() == R.id.call_layout || view.getId() == R.id.call_button) {
            Analytics.logEvent(getString(R.string.station_event_call), requireContext());
            if (callButton.getImeActionLabel() != null) {
                String phoneNumber = callButton.getImeActionLabel().toString();
                if (phoneNumber != null) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
                }
            }
        }


        // Needs selectedPosition to map to a station in stationsByPosition. The stored set is
        // copied into a new HashSet before editing. Removing the last favourite writes null
        // instead of an empty set. Adding also stores the station as JSON under its id, so
        // favourites can be shown without a new fetch.
        if (view.getId() == R.id.fav_radio_button) {
            Analytics.logEvent(getString(R.string.station_event_favourite), requireContext());
            final Gson gson = new Gson();

            final String favStationID = stationsByPosition.get(selectedPosition).getId();

            Set<String> favsSet = new HashSet<>(PreferenceUtils.getStringSetOrEmpty(getActivity(), PreferenceUtils.KEY_FAVOURITE_STATIONS));

            if (favsSet.contains(favStationID)) {
                favsSet.remove(favStationID);

                if (favsSet.isEmpty()) {
                    PreferenceUtils.putSet(getActivity(), PreferenceUtils.KEY_FAVOURITE_STATIONS, null);
                } else {
                    PreferenceUtils.putSet(getActivity(), PreferenceUtils.KEY_FAVOURITE_STATIONS, favsSet);
                }

                updateFavouriteButton(false);
            } else {
                favsSet.add(favStationID);

                PreferenceUtils.putSet(getActivity(), PreferenceUtils.KEY_FAVOURITE_STATIONS, favsSet);
                PreferenceUtils.putString(getActivity(), favStationID, gson.toJson(stationsByPosition.get(selectedPosition)));

                updateFavouriteButton(true);
            }
        }

        // Searches around the centre of the current camera view.
        if (view.getId() == R.id.search_this_area_button && googleMap != null) {
            Analytics.logEvent(getString(R.string.station_event_search_area), requireContext());
            ((StationFinderPresenter) basePresenter).searchArea(googleMap.getCameraPosition().target);
        }

        // Expands or collapses the filter choices; the arrow is turned 180 degrees while open.
        if (view.getId() == R.id.filter_selector_layout) {
            if (filterExpandedLayout.getVisibility() == View.VISIBLE) {
                filterExpandedLayout.setVisibility(View.GONE);
                filterExpandedIcon.setRotation(0);
            } else {
                filterExpandedIcon.setRotation(180);
                filterExpandedLayout.setVisibility(View.VISIBLE);
            }
        }

        // "mobile_enabled|false" removes the flag from the stored set, then stations reload at
        // currentLocation with the new filter. The bpme-enabled branch below does the reverse.
        if (view.getId() == R.id.filter_station_all_stations_textview || view.getId() == R.id.filter_station_all_stations_radiobutton) {
            saveFilterPreference("mobile_enabled|" + false);
            applyStationFilter(false); // all stations
            onLocationUpdated(currentLocation);
        }

        if (view.getId() == R.id.filter_station_bpme_enabled_textview || view.getId() == R.id.filter_station_bpme_enabled_radiobutton) {
            saveFilterPreference("mobile_enabled|" + true);
            applyStationFilter(true); // bpme enabled
            onLocationUpdated(currentLocation);
        }
    }

    /**
     * Keeps the two radio buttons mutually exclusive and updates the collapsed header's icon and
     * title. jumpDrawablesToCurrentState skips the check animation so the change shows at once.
     */
    private void applyStationFilter(boolean isBpMeEnabled) {
        filterExpandedIcon.setRotation(0);

        allStationsRadio.setChecked(!isBpMeEnabled);
        allStationsRadio.jumpDrawablesToCurrentState();

        bpmeEnabledRadio.setChecked(isBpMeEnabled);
        bpmeEnabledRadio.jumpDrawablesToCurrentState();

        filterSelectedIcon.setImageResource(isBpMeEnabled ? R.drawable.ic_bp_mobile_enabled_selector : R.drawable.ic_all_stations_selector);
        filterSelectedTitle.setText(isBpMeEnabled ? R.string.station_filter_bpme_enabled : R.string.station_filter_all_stations);

        filterExpandedLayout.setVisibility(View.GONE);
    }

    /**
     * Expects "name|value". For "mobile_enabled|true", the property is "mobile_enabled" and the
     * flag is true, since only the exact text "true" counts as selected. The in-memory map
     * StationFilters.selected is updated, and the property is added to or removed from the stored
     * set, which is written back after the old key is removed.
     */
    private void saveFilterPreference(String filterString) {
        String filterProperty = filterString.substring(0, filterString.indexOf("|"));
        boolean filterIsSelected = filterString.substring(filterString.indexOf("|") + 1).equals("true");

        StationFilters.selected.put(filterProperty, filterIsSelected);

        Set<String> set = PreferenceUtils.getStringSet(requireContext(), PreferenceUtils.KEY_STATION_FILTERS);

        PreferenceUtils.remove(requireContext(), PreferenceUtils.KEY_STATION_FILTERS);

        if (set == null) {
            set = new HashSet<>();
        }

        if (filterIsSelected) {
            set.add(filterProperty);
        } else {
            set.remove(filterProperty);
        }

        PreferenceUtils.putStringSet(requireContext(), PreferenceUtils.KEY_STATION_FILTERS, set);
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as set, so the drawable is given its
     * intrinsic size first or it would not be visible. The icon sits above the text, and both
     * selected and checked follow the flag.
     */
    private void updateFavouriteButton(final Boolean favourite) {
        final Drawable favDrawable = ContextCompat.getDrawable(requireContext(), favourite
                ? R.drawable.ic_grade
                : R.drawable.ic_star_border_fav);
        if (favDrawable != null) {
            int size = favDrawable.getIntrinsicHeight();
            favDrawable.setBounds(0, 0, favDrawable.getIntrinsicWidth(), size);
        }

        favouriteButton.setCompoundDrawables(null, favDrawable, null, null);
        favouriteButton.setSelected(favourite);
        favouriteButton.setChecked(favourite);
    }

    /**
     * Builds a chooser of navigation apps listed by the presenter. A tap on an item goes to
     * NavigationAppClickListener, and cancel goes to a shared dismiss listener.
     */
    @Override
    public final void showFilterDialog() {
        new Intent(Intent.ACTION_VIEW);
        boolean userHasEV = ((StationFinderPresenter) basePresenter).isNavigationAppInstalled(getActivity(), false);
        new Intent(Intent.ACTION_VIEW);
        boolean hasSetEnabledPref = ((StationFinderPresenter) basePresenter).isNavigationAppInstalled(getActivity(), true);

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        builder.setTitle(getString(R.string.station_navigate_with));
        List<String> stationFilters = ((StationFinderPresenter) basePresenter).getNavigationApps(getActivity(),
                userHasEV, hasSetEnabledPref);
        builder.setItems(stationFilters.toArray(new CharSequence[0]), new NavigationAppClickListener(this));
        builder.setNegativeButton(getString(R.string.station_navigation_cancel), NavigationChooserDismissListener.INSTANCE);

        builder.show();
    }

    /**
     * new BigDecimal(double) prints the exact binary value of the double, so the URI can carry
     * long expansions (0.1 becomes 0.1000000000000000055511151231257827021181583404541015625).
     * setPackage limits the intent to the Google Maps app.
     */
    public final void openGoogleMaps() {
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + new BigDecimal(selectedPosition.latitude) + "," + new BigDecimal(selectedPosition.longitude));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        mapIntent.setPackage("com.google.android.apps.maps");

        if (StationAnalytics.instance == null) {
            StationAnalytics.instance = new StationAnalytics();
        }
        StationAnalytics.instance.logNavigation(getContext(), "google_maps");

        startActivity(mapIntent);
    }

    public final void openWaze() {
        Uri gmmIntentUri = Uri.parse("waze://?ll=" + new BigDecimal(selectedPosition.latitude) + "," + new BigDecimal(selectedPosition.longitude) + "&navigate=yes");
        Intent wazeIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        if (StationAnalytics.instance == null) {
            StationAnalytics.instance = new StationAnalytics();
        }
        StationAnalytics.instance.logNavigation(getContext(), "waze_maps");
        startActivity(wazeIntent);
    }

    @Override
    public final void openNavigation() {
        new Intent(Intent.ACTION_VIEW);
        if (((StationFinderPresenter) basePresenter).isNavigationAppInstalled(getActivity(), true)) {
            openWaze();
        } else {
            openGoogleMaps();
        }
    }

    public final void openSearch() {
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.toolbarManager.get().setOnToolbarActionListener(new SearchToolbarListener(this));
    }

    /**
     * Fills the sheet for one station and records its position as selectedPosition. Products and
     * facilities go through the presenter, which calls back showProducts/hideProducts and
     * showFacilities/hideFacilities. The favourite star comes from the stored favourites set.
     */
    protected void showStationDetails(Station station, boolean showExpanded) {
        selectedPosition = new LatLng(station.getLat(), station.getLon());

        titleText.setText(StationUiUtils.getStationName(station, Objects.requireNonNull(getContext())));

        String address = AddressFormatter.format(station.getLoc().getStreet(), station.getLoc().getCity(), station.getLoc().getPc());

        final String addressContentDesc = getString(R.string.station_address_content_description, address);
        addressText.setText(addressContentDesc);
        addressText.setContentDescription(addressContentDesc);
        subtitleText.setText(StationUiUtils.getOpeningStatusText(rootView.getContext(), StationUiUtils.getOpeningStatus(station.getHours())));

        completeAddressText.setText(address);

        ((StationFinderPresenter) basePresenter).handleProducts(station.getProducts());
        ((StationFinderPresenter) basePresenter).handleFacilities(station.getFacilities());

        callButton.setImeActionLabel(station.getLoc().getTel(), 0);

        String favID = station.getId();
        Set<String> favSet = new HashSet<>(PreferenceUtils.getStringSetOrEmpty(getActivity(), PreferenceUtils.KEY_FAVOURITE_STATIONS));
        final boolean isFav = favSet.contains(favID);
        updateFavouriteButton(isFav);

        // Every day text is cleared first so a previous station's hours do not carry over. List
        // index 0 to 6 maps Monday to Sunday, only the first entry of each day is shown, and
        // indexes past 6 are ignored.
        if (station.getHours() != null && station.getHours().size() > 0) {
            hoursContainer.setVisibility(View.VISIBLE);
            mondayHoursText.setText("");
            tuesdayHoursText.setText("");
            wednesdayHoursText.setText("");
            thursdayHoursText.setText("");
            fridayHoursText.setText("");
            saturdayHoursText.setText("");
            sundayHoursText.setText("");
            for (int i = 0; i < station.getHours().size(); i++) {
                OpeningHours dayHours = (OpeningHours) station.getHours().get(i);
                if (dayHours != null) {
                    switch (i) {
                        case 0:
                            if (dayHours.getMon() != null && !dayHours.getMon().isEmpty()) {
                                mondayHoursText.setText(formatOpeningHours((OpeningHoursEntry) dayHours.getMon().get(0)));
                            }
                            break;
                        case 1:
                            if (dayHours.getTue() != null && !dayHours.getTue().isEmpty()) {
                                tuesdayHoursText.setText(formatOpeningHours((OpeningHoursEntry) dayHours.getTue().get(0)));
                            }
                            break;
                        case 2:
                            if (dayHours.getWed() != null && !dayHours.getWed().isEmpty()) {
                                wednesdayHoursText.setText(formatOpeningHours((OpeningHoursEntry) dayHours.getWed().get(0)));
                            }
                            break;
                        case 3:
                            if (dayHours.getThu() != null && !dayHours.getThu().isEmpty()) {
                                thursdayHoursText.setText(formatOpeningHours((OpeningHoursEntry) dayHours.getThu().get(0)));
                            }
                            break;
                        case 4:
                            if (dayHours.getFri() != null && !dayHours.getFri().isEmpty()) {
                                fridayHoursText.setText(formatOpeningHours((OpeningHoursEntry) dayHours.getFri().get(0)));
                            }
                            break;
                        case 5:
                            if (dayHours.getSat() != null && !dayHours.getSat().isEmpty()) {
                                saturdayHoursText.setText(formatOpeningHours((OpeningHoursEntry) dayHours.getSat().get(0)));
                            }
                            break;
                        case 6:
                            if (dayHours.getSun() != null && !dayHours.getSun().isEmpty()) {
                                sundayHoursText.setText(formatOpeningHours((OpeningHoursEntry) dayHours.getSun().get(0)));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            // With no hours data the whole hours block is hidden and the expander is reset to its
            // collapsed icon.
            hoursContainer.setVisibility(View.GONE);
            detailedHoursContainer.setVisibility(View.GONE);
            expandHoursIcon.setImageResource(R.drawable.ic_expand_more_black_24dp);
        }

        new Intent(Intent.ACTION_VIEW);
        boolean userHasEV = ((StationFinderPresenter) basePresenter).isNavigationAppInstalled(getActivity(), false);
        boolean hasSetEnabledPref = false;
        // The second app check runs only when the first one fails; either result turns the fab
        // into the directions button.
        if (!userHasEV) {
            new Intent(Intent.ACTION_VIEW);
            hasSetEnabledPref = ((StationFinderPresenter) basePresenter).isNavigationAppInstalled(getActivity(), true);
        }

        if (userHasEV || hasSetEnabledPref) {
            //validate context before UI modifications
            if (isAdded()) {
                final ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.notification_accent));

                filterFab.setImageResource(R.drawable.ic_directions_car);
                filterFab.setBackgroundTintList(color);
                filterFab.setVisibility(View.VISIBLE);
            }

            updateFilterFabDescription(true);
        } else {
            updateFilterFabDescription(false);
        }

        // The same call site sends the sheet to setState(BottomSheetBehavior.STATE_EXPANDED) when showExpanded is true and to setState(BottomSheetBehavior.STATE_PEEK)
        // otherwise.
        if (showExpanded) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_PEEK);
        }
    }

    /**
     * Expects "HH:mm:ss". For "08:30:00", the trailing ":00" is dropped to give "08:30", "08"
     * becomes hour 8 and "30" becomes minute 30, and the time is formatted back with the pattern
     * "HH:mm". The exact pair "00:00:00" and "23:59:00" is shown as open 24 hours. A non-numeric
     * part falls back to "0" for both times.
     */
    private String formatOpeningHours(final OpeningHoursEntry hours) {
        String from = hours.getFrom();
        String to = hours.getTo();

        if (hours.getFrom().equals("00:00:00") && hours.getTo().equals("23:59:00")) {
            return getString(R.string.station_open_24_hours);
        } else {
            try {
                String fromProcessedTime = from.substring(0, from.length() - 3);
                String toProcessedTime = to.substring(0, to.length() - 3);

                Calendar cal1 = Calendar.getInstance();
                cal1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(fromProcessedTime.substring(0, fromProcessedTime.length() - 3)));
                cal1.set(Calendar.MINUTE, Integer.parseInt(fromProcessedTime.substring(fromProcessedTime.length() - 2)));

                Calendar cal2 = Calendar.getInstance();
                cal2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(toProcessedTime.substring(0, toProcessedTime.length() - 3)));
                cal2.set(Calendar.MINUTE, Integer.parseInt(toProcessedTime.substring(toProcessedTime.length() - 2)));

                fromProcessedTime = DateUtils.format(cal1.getTime(), "HH:mm");
                toProcessedTime = DateUtils.format(cal2.getTime(), "HH:mm");

                return String.format(getString(R.string.station_hours_range), fromProcessedTime, toProcessedTime);
            } catch (NumberFormatException e) {
                return String.format(getString(R.string.station_hours_range), "0", "0");
            }
        }
    }

    @Override
    public final void onLocationFound(PlaceInfo location) {
        final Location loc = new Location("");
        loc.setLatitude(location.latLng.latitude);
        loc.setLongitude(location.latLng.longitude);
        // A searched place becomes currentLocation, which is a different object from userLocation,
        // so the result handlers add a plain marker at it.
        currentLocation = loc;

        showLocation(loc);
    }

    /**
     * Marks a fix so updateMarkers fits the camera to the results, and hides the sheet. A null
     * location falls back to asking the presenter for the device location.
     */
    private void showLocation(Location loc) {
        if (googleMap != null) {
            googleMap.clear();
        }

        hasLocationFix = true;

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE);

        if (loc != null) {
            loadStations(loc);
        } else {
            ((StationFinderPresenter) basePresenter).requestUserLocation();
        }
    }

    @Override
    public final void onLocationUpdated(Location location) {
        // Clearing the fix means updateMarkers will not move the camera; callers such as
        // onUserLocationChanged position it themselves.
        hasLocationFix = false;

        currentLocation = location;

        googleMap.clear();

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE);

        if (isAdded()) {
            if (location != null) {
                loadStations(location);
            }
        }
    }

    @Override
    public final void onRetryLocation() {
        // Same steps as onLocationDialogPositive but keeps the stored filters.
        updateMobileFilterState();
        ((StationFinderPresenter) basePresenter).getSelectedFilters();
        showLocation(currentLocation);
    }

    @Override
    public final void showLocationNotFound() {
        ((StationFinderPresenter) basePresenter).handleError(R.string.station_location_not_found);
    }

    @Override
    public final void onLocationError(int errorCode) {
        // errorCode is a string resource id shown in a snackbar. Setting the fix stops the resume
        // and map-ready paths from asking for a location again.
        googleMap.clear();

        hasLocationFix = true;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE);

        SnackBarUtils.make(rootView, getString(errorCode)).show();
    }

    @Override
    public final void onStationSelected(Station station, boolean showExpanded) {
        if (isAdded()) {
            if (stationsReady) {
                showStationDetails(station, showExpanded);
                LatLng latLng = new LatLng(station.getLat(), station.getLon());
                mapFragment.getMapAsync(new DetailsMapCallback(this, latLng));
                LoadingTracker tracker = LoadingTracker.getInstance();
                tracker.status = null;
                tracker.status = LoadingStatus.complete();
            }
        }
    }

    @Override
    public final void onStationAdded(Station station, boolean showExpanded) {
        if (isAdded()) {
            if (stationsReady) {
                LatLng latLng = new LatLng(station.getLat(), station.getLon());
                stationsByPosition.put(latLng, station);
                showStationDetails(station, showExpanded);
                mapFragment.getMapAsync(new DetailsMapCallback(this, latLng));
                LoadingTracker tracker = LoadingTracker.getInstance();
                tracker.status = null;
                tracker.status = LoadingStatus.complete();
            }
        }
    }

    @Override
    public final void onStationsCleared() {
        LoadingTracker tracker = LoadingTracker.getInstance();
        tracker.status = null;
        tracker.status = LoadingStatus.complete();
    }

    @Override
    public final void onUserLocationChanged(Location location) {
        userLocation = location;
        currentLocation = userLocation;
        if (location != null && googleMap != null) {
            onLocationUpdated(userLocation);
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16)));
        }
    }

    /**
     * The badge shows the count only when the count is nonzero and the behaviour's
     * currentState value is 6. Other updates leave the badge as it was.
     */
    @Override
    public final void onStationCountChanged(int stationCount) {
        if (stationCount != 0 && bottomSheetBehavior.currentState == 6) {
            badgeCount = stationCount;
            if (badgeLayout != null) {
                badgeLayout.setVisibility(View.VISIBLE);
            }
            if (filterCountText != null) {
                filterCountText.setText(String.valueOf(stationCount));
            }
        }
    }

    @Override
    public final void onStationCountCleared() {
        badgeCount = 0;
        if (filterCountText != null) {
            badgeLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProducts(String products) {
        String formattedProducts = TextFormatter.formatList(products);

        productSection.setVisibility(View.VISIBLE);
        productsText.setText(formattedProducts);
        productSection.setContentDescription(getString(R.string.station_products_label) + formattedProducts);
    }

    @Override
    public final void hideProducts() {
        productSection.setVisibility(View.GONE);
    }

    @Override
    public void showFacilities(String facilities) {
        String formattedFacilities = TextFormatter.formatList(facilities);

        facilitySection.setVisibility(View.VISIBLE);
        otherFacilitiesText.setText(formattedFacilities);
        facilitySection.setContentDescription(getString(R.string.station_facilities_label) + formattedFacilities);
    }

    @Override
    public final void hideFacilities() {
        facilitySection.setVisibility(View.GONE);
    }

    @Override
    public final void setLocationFix() {
        hasLocationFix = true;
    }

    @Override
    public final void showEnableLocationDialog() {
        showConfirmDialog(R.string.station_enable_location_title, R.string.station_enable_location_message);
    }

    @Override
    public final void showNetworkErrorDialog() {
        showConfirmDialog(R.string.station_network_error_title, R.string.station_network_error_message);
    }

    @Override
    public final void requestLocationPermission() {
        permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, null);
    }

    /**
     * Shared by the enable-location and network-error prompts: retry and cancel go to their own
     * listeners, and the show listener receives the dialog.
     */
    final void showConfirmDialog(int titleId, int messageId) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(titleId))
                .setMessage(getString(messageId))
                .setPositiveButton(getString(R.string.station_dialog_retry), new ConfirmDialogPositiveListener(this))
                .setNegativeButton(getString(R.string.station_dialog_cancel), new ConfirmDialogNegativeListener(this))
                .create();

        dialog.setOnShowListener(new ConfirmDialogShowListener(this, dialog));
        dialog.show();
    }

    /**
     * Static and given the fragment explicitly so it can be posted as a lambda. It opens the
     * favourites screen only when at least one favourite id is stored.
     */
    public static void openFavourites(StationFinderFragment target) {
        Set<String> set = new HashSet<>(PreferenceUtils.getStringSetOrEmpty(target.getActivity(), PreferenceUtils.KEY_FAVOURITE_STATIONS));
        if (!set.isEmpty()) {
            FavouriteStationsFragment favouritesFragment = FavouriteStationsFragment.newInstance();
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.toolbarManager.get()
                    .showFragment(favouritesFragment,
                            true,
                            false,
                            TransitionType.SLIDE_RIGHT);
        } else {
            SnackBarUtils.make(target.rootView, target.getString(R.string.station_no_favourites)).show();
        }
    }

    /**
     * true exposes the main map layout to accessibility services; false hides it and all its
     * children.
     */
    static void setMapLayoutAccessibility(StationFinderFragment fragment, Boolean important) {
        fragment.mapViewLayout.setImportantForAccessibility(important
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    static void hideFilterFab(StationFinderFragment fragment) {
        // INVISIBLE, not GONE, so the fab keeps its layout space.
        fragment.filterFab.setVisibility(View.INVISIBLE);
    }

    static void showDirectionsFab(StationFinderFragment fragment) {
        // Checks isAdded because the colour lookup needs an attached activity.
        if (fragment.isAdded()) {
            final ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(fragment.getActivity(), R.color.notification_accent));

            fragment.filterFab.setImageResource(R.drawable.ic_directions_car);
            fragment.filterFab.setBackgroundTintList(color);
            fragment.filterFab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads StationCache.instance.stations, which must be non-null, and redraws every pin after
     * clearing the map. Each pin's position is also added to the bounds and to stationsByPosition.
     * The user position is always added to the bounds too. For example, two stations plus the user
     * give bounds covering three points, fitted with 150 px padding, but only while hasLocationFix
     * is true. The found count is logged as a string.
     */
    static void updateMarkers(StationFinderFragment outerInstance) {
        final LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();

        outerInstance.googleMap.clear();

        if (StationCache.instance == null) {
            StationCache.instance = new StationCache();
        }
        for (Station station : StationCache.instance.stations) {
            LatLng latLng = new LatLng(station.getLat(), station.getLon());
            int stationPin = StationUiUtils.getPinResource(station);
            final MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(stationPin))
                    .title(StationUiUtils.getStationName(station, outerInstance.getContext()));
            latLngBoundsBuilder.include(markerOptions.getPosition());
            outerInstance.stationsByPosition.put(latLng, station);
            outerInstance.googleMap.addMarker(markerOptions);
        }
        latLngBoundsBuilder.include(outerInstance.userLatLng);

        if (outerInstance.hasLocationFix) {
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), 150);
            // Same reference test as in loadStations: a searched location gets its own plain
            // marker.
            if (outerInstance.currentLocation != outerInstance.userLocation) {
                outerInstance.googleMap.addMarker(new MarkerOptions().position(outerInstance.userLatLng));
            }
            outerInstance.googleMap.moveCamera(cu);
        }

        if (StationAnalytics.instance == null) {
            StationAnalytics.instance = new StationAnalytics();
        }
        if (StationCache.instance == null) {
            StationCache.instance = new StationCache();
        }
        StationAnalytics.instance.logStationsFound(outerInstance.getContext(), String.valueOf(StationCache.instance.stations.size()));
    }

    static void showDefaultFab(StationFinderFragment outerInstance) {
        // Restores the alternate car icon with a fixed tint.
        final ColorStateList color = ColorStateList.valueOf(-1);

        outerInstance.filterFab.setImageResource(R.drawable.ic_directions_car_2);
        outerInstance.filterFab.setBackgroundTintList(color);
        outerInstance.filterFab.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showNoNavigationDialog() {
        // Offers to install a navigation app when none is found; install and cancel each have
        // their own listener.
        if (isAdded()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.station_no_navigation_title))
                    .setMessage(getString(R.string.station_no_navigation_message))
                    .setPositiveButton(getString(R.string.station_navigation_install), new InstallNavigationAppListener(this))
                    .setNegativeButton(getString(R.string.station_navigation_cancel), NoNavigationDialogDismissListener.INSTANCE).show();
        }
    }
}
