package app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bp.mobile.bpme.aus.R
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * J25/J26: the station finder from the landing page's "Find a station near you" (behind MainActivity's integrity
 * blocks, see ShadowMainActivity): the local server's stations nearest the device first, the BPme-enabled filter,
 * directions; and its error paths. The map is a RecordingMap (the Maps renderer is absent under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox ("o." instrumented too): MainActivityTest leaves a library that takes every navigation item.
@Config(shadows = [ShadowMainActivity::class, ShadowStationFilterFragment::class], instrumentedPackages = ["app.", "o."])
class StationFinderTest {

    @After
    fun reset() {
        stopKoin()
        StationCache.instance = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Whether [text] shows within 10 s (the answers come on other threads). */
    private fun shows(activity: MainActivity, text: String): Boolean {
        val until = System.currentTimeMillis() + 10_000
        while (!texts(activity.window.decorView).contains(text) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        return texts(activity.window.decorView).contains(text)
    }

    private val locations get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The landing page's "Find a station near you" (or the bottom navigation's tab) tapped: the station finder. */
    private fun openFinder(fromTab: Boolean = false): Pair<MainActivity, StationFinderFragmentImpl> {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) as SplashFragment).openLandingPage()
        idle()
        activity.findViewById<View>(if (fromTab) R.id.navigation_pre_order_or_station_finder else R.id.btn_station_finder).performClick()
        idle()
        val finder = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("station finder shown, was $finder", finder is StationFinderFragmentImpl)
        return activity to finder as StationFinderFragmentImpl
    }

    /** The stations' next answer shown (the request runs off the main thread). */
    private fun awaitStations(previous: List<Station>?): List<Station> {
        val until = System.currentTimeMillis() + 10_000
        while (StationCache.instance?.stations === previous && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        return StationCache.instance!!.stations!!
    }

    private fun position(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theNearestStationsFirstThenTheFilterNarrowsThemAndDirectionsOpenMaps() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val (activity, finder) = openFinder()
        val map = RecordingMap()
        finder.onMapReady(map.map)

        // The device is in Sydney's centre: the server's stations come nearest first.
        shadowOf(locations).simulateLocation(position(-33.8688, 151.2093))
        val stations = awaitStations(null)
        assertEquals(listOf("AU-1001", "AU-1002", "AU-1003", "AU-1004", "AU-2001"), stations.map { it.id })
        assertEquals("BP Harbour Street", map.markerTitles().first())

        // "BPme enabled stations": only those that take the app's payments (AU-1003 does not).
        finder.requireView().findViewById<View>(R.id.filter_station_bpme_enabled_radiobutton).performClick()
        val filtered = awaitStations(stations)
        assertEquals(listOf("AU-1001", "AU-1002", "AU-1004", "AU-2001"), filtered.map { it.id })
        assertEquals(filtered.size, map.markerTitles().size)

        // The filter screen (behind its integrity block, see ShadowStationFilterFragment): LPG chosen and applied.
        finder.requireView().findViewById<View>(R.id.fab_filter).performClick()
        idle()
        val filters = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) as StationFilterFragment
        val rows = filters.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 5000)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "LPG" in texts(it) }.performClick()
        filters.requireView().findViewById<View>(R.id.apply_button).performClick()
        val lpg = awaitStations(filtered)
        assertEquals(listOf("AU-1002"), lpg.map { it.id })

        // The station's marker tapped: its details, its phone in the dialler; directions: Google Maps (the one
        // navigation app) navigates there.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.apps.maps"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.apps.maps"; enabled = true }
        })
        map.tapMarker(LatLng(-33.8740, 151.1900))
        idle()
        assertEquals("BP Pyrmont Bridge Road", finder.requireView().findViewById<TextView>(R.id.title_station).text.toString())
        finder.requireView().findViewById<View>(R.id.call_layout).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:0291110002", call.dataString)
        finder.requireView().findViewById<View>(R.id.fab_filter).performClick()
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("com.google.android.apps.maps", directions.`package`)
        assertTrue(directions.dataString!!, directions.dataString!!.startsWith("google.navigation:q=-33.874"))
    }

    @Test
    fun noPermissionSaysSoAndFiltersNoStationOffersFindNone() {
        val (activity, finder) = openFinder(fromTab = true)
        val map = RecordingMap()
        finder.onMapReady(map.map)
        idle()

        // The permission refused: the finder has no position and says so; nothing is asked of the server.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        assertTrue(shows(activity, "We couldn't find your location"))
        assertNull(StationCache.instance?.stations)

        // Granted later, with filters no station meets (LPG and a café): no stations found.
        PreferenceUtils.putStringSet(activity, PreferenceUtils.KEY_STATION_FILTERS, setOf("LPG", "cafe"))
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        finder.basePresenter.requestUserLocation()
        shadowOf(locations).simulateLocation(position(-33.8688, 151.2093))
        assertTrue(shows(activity, "No stations found near this place"))
        assertNull(StationCache.instance?.stations)
    }
}
