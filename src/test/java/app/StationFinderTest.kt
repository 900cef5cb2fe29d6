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
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy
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
import android.net.Uri
import com.bp.mobile.bpme.deeplink.DeepLinkForwardingActivity
import o.AssistantNavigator
import o.Message
import session.ServerState

/**
 * The station finder from the landing page's "Find a station near you" (behind MainActivity's integrity
 * blocks, see ShadowMainActivity): the local server's stations nearest the device first, the BPme-enabled filter,
 * directions; and its error paths. The map is a RecordingMap (the Maps renderer is absent under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox ("o." instrumented too): MainActivityTest leaves a library that takes every navigation item.
@Config(shadows = [ShadowMainActivity::class, ShadowStationFilterFragment::class, ShadowStationListFragment::class], instrumentedPackages = ["app.", "o."])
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
        // On a slow run the splash may have handed on to the landing page by itself already.
        (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) as? SplashFragment)?.openLandingPage()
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

        // Starred, it is a favourite: the app bar's favourites list shows it (behind its integrity block, see
        // ShadowStationListFragment); removing the last one closes the list.
        finder.requireView().findViewById<View>(R.id.fav_radio_button).performClick()
        finder.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_favourites))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val favourites = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("favourites shown, was $favourites", favourites is FavouriteStationsFragment)
        val list = favourites!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.station_recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        assertEquals("BP Pyrmont Bridge Road", list.getChildAt(0).findViewById<TextView>(R.id.name_text_view).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.delete_image_view).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is StationFinderFragmentImpl)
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

    @Test
    fun tappingTheCallButtonItselfOpensTheDialler() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val (activity, finder) = openFinder()
        val map = RecordingMap()
        finder.onMapReady(map.map)
        shadowOf(locations).simulateLocation(position(-33.8688, 151.2093))
        awaitStations(null)
        map.tapMarker(LatLng(-33.8740, 151.1900))
        idle()

        // The "Call" label inside the call row takes the tap itself (it has its own listener): the dialler opens.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        finder.requireView().findViewById<View>(R.id.call_button).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call?.action)
        assertEquals("tel:0291110002", call.dataString)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aStationWhoseHoursRunPastMidnightShowsOpenDuringThem() {
        // AU-1002's hours today (the local server's data) run past midnight: from a minute ago to three minutes ago.
        val station = (ServerState.data("stations") as List<*>)
            .first { (it as Map<*, *>)["id"] == "AU-1002" } as Map<*, *>
        val week = (station["hours"] as List<*>)[0] as MutableMap<String, Any?>
        val now = java.util.Calendar.getInstance()
        val today = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")[(now.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7]
        fun ago(minutes: Int) = String.format(java.util.Locale.ROOT, "%tH:%<tM:00", now.timeInMillis - minutes * 60_000L)
        val old = week.put(today, listOf(mapOf("from" to ago(1), "to" to ago(3))))
        try {
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            val (activity, finder) = openFinder()
            val map = RecordingMap()
            finder.onMapReady(map.map)
            shadowOf(locations).simulateLocation(position(-33.8688, 151.2093))
            awaitStations(null)
            map.tapMarker(LatLng(-33.8740, 151.1900))
            idle()
            assertEquals(activity.getString(R.string.station_open_now),
                finder.requireView().findViewById<TextView>(R.id.subtitle_station).text.toString())
        } finally {
            week[today] = old
        }
    }

    /** Places autocomplete as Google answers it (no outside network here): [found] by name, or a failed request. */
    private fun places(found: Map<String, LatLng>, fails: Boolean = false) =
        Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, method, args ->
            when (method.name) {
                "findAutocompletePredictions" -> if (fails) Tasks.forException(IllegalStateException("offline"))
                    else Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(
                        found.keys.map { AutocompletePrediction.builder(it).setPrimaryText(it).build() }))
                "fetchPlace" -> (args[0] as FetchPlaceRequest).placeId.let { id ->
                    Tasks.forResult(FetchPlaceResponse.newInstance(
                        Place.builder().setId(id).setDisplayName(id).setLocation(found[id]).build()))
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as PlacesClient

    @Test
    fun aPlaceSearchedListsTheStationsNearestItWhileAFailedSearchOrNoFavouriteLeavesTheMap() {
        val (activity, finder) = openFinder(fromTab = true)
        finder.onMapReady(RecordingMap().map)

        // No favourite yet: the favourites action says so.
        finder.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_favourites))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(shows(activity, activity.getString(R.string.station_no_favourites)))

        // The search box (the layout's fragment_search).
        val search = finder.childFragmentManager.findFragmentById(R.id.fragment_search) as StationSearchFragment
        val box = search.requireView() as android.widget.EditText
        box.setText("Canberra")

        // Places can't be reached: nothing found, nothing loaded.
        search.placesClient = places(emptyMap(), fails = true)
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertNull(StationCache.instance?.stations)

        // Found: the finder searches around the place, its station first.
        search.placesClient = places(mapOf("Canberra ACT" to LatLng(-35.2809, 149.1300)))
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals("AU-2001", awaitStations(null).first().id)
    }

    @Test
    fun theStationFinderLinkAndTheAssistantsClosestStationOpenTheFinder() {
        val (activity, _) = openFinder(fromTab = true)
        listOf("https://app.links.example/station-finder", "bpme://closest_station").forEach { link ->
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.nav_fragment_container, LandingFragment()).commitNow()
            // The link as the system hands it over (the manifest's DeepLinkForwardingActivity), then the main screen
            // comes back to the front.
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            Robolectric.buildActivity(DeepLinkForwardingActivity::class.java, view).create()
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run {
                callActivityOnPause(activity)
                callActivityOnResume(activity)
            }
            idle()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
            assertTrue("$link shows $shown", shown is StationFinderFragmentImpl)
        }
        AssistantNavigator.reset()
        Message.Attachment.Screen.values().forEach { Message.Attachment.clearPending(it) }
    }
}
