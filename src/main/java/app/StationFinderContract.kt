package app

import android.content.Context
import android.location.Location
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable

// The station finder's contract, as StationFinderFragment.java and its presenter (o/StationFinderPresenterImpl.java,
// over o/NavigationPresenter.java) call each other.

interface StationFinderPresenter : BasePresenter {
    /** The screen's view is made: its app bar is set. */
    fun onViewReady()

    /** Banners, product and facility names. */
    fun start()

    fun resume()

    fun refresh()

    fun stop()

    /** The device's position: asks for the permission first where it is not granted. */
    fun requestUserLocation()

    /** The chosen filter codes (the saved choice that still names a known product or facility). */
    fun getSelectedFilters(): ArrayList<String>

    fun getProductFilters(selected: List<String>): List<String>

    fun getFacilityFilters(selected: List<String>): List<String>

    /** The stations near [location] that offer every product and facility given, nearest first. */
    fun loadStations(location: Location, query: String?, facilities: List<String>, products: List<String>): Observable<*>

    fun onNoStationsFound()

    fun onStationsLoadFailed()

    fun setMap(map: GoogleMap)

    fun setShouldShowPermissionRationale(show: Boolean)

    fun onCameraIdle(map: GoogleMap, location: Location?)

    fun searchArea(latLng: LatLng)

    fun isNavigationAppInstalled(context: Context?, isWaze: Boolean): Boolean

    fun getNavigationApps(context: Context?, hasGoogleMaps: Boolean, hasWaze: Boolean): List<String>?

    fun onNavigationAppsFound(count: Int)

    fun handleProducts(products: List<String>?)

    fun handleFacilities(facilities: List<String>?)

    fun handleError(messageId: Int)
}

interface StationFinderView : BaseView, LocationSearchListener, SearchFocusListener, SearchAreaListener, StationFilterListener {
    fun showSearchThisAreaButton()
    fun hideSearchThisAreaButton()
    fun loadNearbyStations()
    fun showLoadStationsError()
    fun showSimpleErrorDialog()
    fun showFilterDialog()
    fun openNavigation()
    fun showLocationNotFound()
    fun onLocationError(errorCode: Int)
    fun onStationSelected(station: Station, showExpanded: Boolean)
    fun onStationAdded(station: Station, showExpanded: Boolean)
    fun onStationsCleared()
    fun onUserLocationChanged(location: Location?)
    fun onStationCountChanged(stationCount: Int)
    fun onStationCountCleared()
    fun showProducts(products: String)
    fun hideProducts()
    fun showFacilities(facilities: String)
    fun hideFacilities()
    fun showEnableLocationDialog()
    fun showNetworkErrorDialog()
    fun requestLocationPermission()
    fun showNoNavigationDialog()
}

/** Told the place the search found. */
interface LocationSearchListener {
    fun onLocationFound(location: PlaceInfo)
}

/** Told the search box took the focus: the map keeps its position. */
interface SearchFocusListener {
    fun setLocationFix()
}

/** Told to search around a position. */
interface SearchAreaListener {
    fun onLocationUpdated(location: Location?)
}

/** Told the filters changed: the stations are loaded again. */
interface StationFilterListener {
    fun onRetryLocation()
}
