package o

import android.Manifest
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.Base64
import keystore.AndroidKeyStoreStandIn
import session.ServerState
import session.HostedLogin
import session.waitFor
import session.letTheSplashRun

/**
 * The bottom navigation's home tab, behind MainActivity's integrity blocks (ShadowMainActivity) and the home
 * presenter's rewards card block (ShadowRatingDialogFragment). Its tiles come from the local server's answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class HomeScreenTest {

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
        System.clearProperty("launchdarkly.flags.file")
        ServerState.table("content.unavailable").clear()
        ServerState.table("home.unavailable").clear()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * MainActivity, on a device that is online (Robolectric's network has no internet capability until given one), once
     * its splash has handed on to the landing page.
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        letTheSplashRun(activity)
        val network = activity.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        return activity
    }

    /** MainActivity with the home tab tapped, and the splash's time run: the home screen's view. */
    private fun homeTab(activity: MainActivity): View {
        activity.navigationView.findViewById<View>(R.id.navigation_home).performClick()
        letTheSplashRun(activity)
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("home shown, was $shown", shown is DefaultHomeScreenFragment)
        assertEquals(View.VISIBLE, activity.navigationView.visibility)
        return shown!!.requireView()
    }

    /** Signs Jane in as the app's sign-in does: the hosted page's form, then the app's code exchange and store. */
    private fun signIn(activity: MainActivity) {
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
    }

    @Test
    fun aSignedInMembersHomeShowsTheGreetingAndTheTilesOfTheirData() {
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"enable-preorder-order-again": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = start()
        signIn(activity)
        // The device is near bp Southbank and the app may use its location.
        val app = activity.applicationContext as Application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -37.8265; longitude = 144.9615; time = System.currentTimeMillis()
        })

        val home = homeTab(activity)

        waitFor("tiles loaded: ${texts(home)}") { texts(home).containsAll(listOf("1840 BP Points", "Pay for fuel", "Your last order #318", "Secure your fuel card")) }
        val shown = texts(home)
        assertTrue(shown.toString(), shown.first().matches(Regex("Good (morning|afternoon|evening), Jane")))
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "\$9.20", "bp Southbank", "Flat white, Ham & cheese croissant")))
        // The CMS's home banner (data.json's home_screen banner) shows its picture behind the greeting, in its text colour.
        val banner = home.findViewById<ViewGroup>(R.id.home_image_banner)
        waitFor("banner picture shown") { banner.findViewById<ImageView>(R.id.image).drawable is BitmapDrawable }
        assertEquals(View.GONE, banner.findViewById<View>(R.id.shimmer).visibility)
        assertEquals(Color.WHITE, home.findViewById<TextView>(R.id.greeting_text_view).currentTextColor)
        // She has payment methods, so she is not asked to add one; her card's barcode button shows.
        assertFalse(shown.toString(), "Add payment method" in shown)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rewards_barcode_button).visibility)

        // The pay-for-fuel tile opens the pay-for-fuel tab for the store found.
        fun find(v: View): View? = if (v is TextView && v.text == "Pay for fuel") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var tile = find(home)!!
        while (!tile.hasOnClickListeners()) tile = tile.parent as View
        tile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shownNow = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        // On a fast answer from the local server the tab has already found the site and gone on to its pump step.
        assertTrue("pay for fuel shown, was $shownNow",
            shownNow is com.bp.mobile.bpme.payforfuellibrary.ui.home.PayForFuelFragment || shownNow is DefaultSelectPumpFragment)
    }

    @Test
    fun aLastOrderWithAShortNumberStillGetsItsTile() {
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"enable-preorder-order-again": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        // Jane's last shop receipt (data.json) carries a two-digit till number this time.
        @Suppress("UNCHECKED_CAST")
        val home = ServerState.data("home") as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val receipt = (((home["members"] as Map<String, Any?>)["jane.citizen@mail.example"] as Map<String, Any?>)
            ["receipts"] as List<MutableMap<String, Any?>>).first { it["receiptType"] == "SHOP" }
        val number = receipt.put("posTransactionNumber", "18")
        try {
            val activity = start()
            signIn(activity)
            val view = homeTab(activity)
            waitFor("order tile: ${texts(view)}") { "Your last order #018" in texts(view) }
        } finally {
            receipt["posTransactionNumber"] = number
        }
    }

    @Test
    fun aSignedInUserWhoOpensTheAppAgainGetsTheHomeWithTheBottomNavigation() {
        signIn(start())
        // The app started again with her session stored: the splash hands on to the home.
        val activity = start()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("home shown, was $shown", shown is DefaultHomeScreenFragment)
        assertEquals(View.VISIBLE, activity.navigationView.visibility)
    }

    @Test
    fun besideAStoreWithoutMobilePaymentsThePayTileGivesWayToTheUnavailableTile() {
        val activity = start()
        signIn(activity)
        // The device is at bp Footscray, which takes no mobile payments.
        shadowOf(activity.applicationContext as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -37.8000; longitude = 144.8990; time = System.currentTimeMillis()
        })

        val home = homeTab(activity)

        val tiles = home.findViewById<ViewGroup>(R.id.fragment_homescreen_get_started_container)
        waitFor("store checked: ${texts(home)}") { tiles.findViewById<View>(R.id.tv_tittle_site_offLine) != null }
        shadowOf(Looper.getMainLooper()).idle()
        // The pay tile (the station tile, in its loading state until the store is known) is gone.
        assertEquals(null, tiles.findViewById<View>(R.id.homescreen_tile_with_image_shimmer))
        assertTrue(texts(home).toString(), "1840 BP Points" in texts(home))
    }

    @Test
    fun aStoreLookupThatFailsIsTriedAgainAtTheNextPosition() {
        val activity = start()
        signIn(activity)
        // The device is near bp Southbank; the store service's first answer is an outage.
        shadowOf(activity.applicationContext as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val southbank = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -37.8265; longitude = 144.9615; time = System.currentTimeMillis()
        }
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, southbank)
        ServerState.table("home.unavailable")["site-check-in"] = true

        val home = homeTab(activity)
        waitFor("store lookup refused") { "site-check-in" !in ServerState.table("home.unavailable") }
        // The device's next fixes, a minute apart: the lookup runs again and finds the store.
        var fixes = 0L
        waitFor("pay tile after the outage: ${texts(home)}") {
            locations.simulateLocation(Location(southbank).apply { elapsedRealtimeNanos = ++fixes * 60_000_000_000L })
            "Pay for fuel" in texts(home)
        }
    }

    @Test
    fun aGuestGetsTheSignInTileAndARefusedSessionTheRewardsError() {
        ServerState.table("content.unavailable")["getImageBanner"] = true
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"enable-homescreen-v1": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = start()
        // The navigation menu's dashboard item (the home screen library's handler, flag enable-homescreen-v1) opens it.
        assertTrue(ComponentRegistry.getInstance().menuActionHandlers.any {
            it.onMenuItemSelected(activity, RoboMenuItem(R.id.dashboard_navigation_menu_item))
        })
        shadowOf(Looper.getMainLooper()).idle()
        val guestHome = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("home shown, was $guestHome", guestHome is DefaultHomeScreenFragment)
        val shown = texts(guestHome!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Sign in or join", "Enable location services", "Maps")))
        // The CMS does not answer: the banner shows its error picture and the greeting keeps its colour.
        val banner = guestHome.requireView().findViewById<ViewGroup>(R.id.home_image_banner)
        waitFor("banner error picture shown") { banner.findViewById<ImageView>(R.id.image).drawable is GradientDrawable }
        assertNotEquals(Color.WHITE, guestHome.requireView().findViewById<TextView>(R.id.greeting_text_view).currentTextColor)
        assertFalse(shown.toString(), shown.any { it.endsWith("BP Points") })

        // A session the server does not know: the rewards service refuses it and the tile says so.
        PrefsHelper.saveObject(activity, SignInSession.TOKEN_KEY, BPmeAccessToken(accessToken = "unknown", tokenType = "Bearer"))
        PrefsHelper.saveObject(activity, SignInSession.USER_INFO_KEY, BPmeUserInfo(salesforceId = "0035g00000JaneAAA", firstName = "Jane"))
        FRUser.saveToken(org.forgerock.android.auth.AccessToken("unknown", "Bearer", null, null, 3600, org.forgerock.android.auth.AccessToken.Scope()))
        val home = homeTab(activity)
        waitFor("rewards error: ${texts(home)}") { "We were unable to update your BP Rewards information." in texts(home) }
        assertFalse("Sign in or join" in texts(home))
    }

    @Test
    fun aPendingDeviceKeyIsMadeInTheKeyStoreAndRegisteredAtThePaymentsServer() {
        AndroidKeyStoreStandIn.install()
        val activity = start()
        signIn(activity)
        val payments = AppComponents.getInstance().paymentNavigator
        payments.setAuthStatus(BiometricAuthStatus.AUTH_PENDING, activity)

        homeTab(activity)

        val keys = ServerState.table("payments.deviceKeys")
        waitFor("device key registered: $keys") { payments.authStatus(activity) == BiometricAuthStatus.AUTH_SUCCESSFUL }
        val sent = (keys["jane.citizen@mail.example"] as Map<*, *>)["publicKey"] as String
        assertEquals(payments.getPublicKey().encoded.toList(), Base64.getDecoder().decode(sent).toList())
    }

    @Test
    fun aRefusedDeviceKeyIsReportedAndLaterLeavesItUnregistered() {
        AndroidKeyStoreStandIn.install()
        val activity = start()
        // A session the payments server does not know: it refuses the registration.
        PrefsHelper.saveObject(activity, SignInSession.TOKEN_KEY, BPmeAccessToken(accessToken = "unknown", tokenType = "Bearer"))
        PrefsHelper.saveObject(activity, SignInSession.USER_INFO_KEY, BPmeUserInfo(salesforceId = "0035g00000JaneAAA", firstName = "Jane"))
        FRUser.saveToken(org.forgerock.android.auth.AccessToken("unknown", "Bearer", null, null, 3600, org.forgerock.android.auth.AccessToken.Scope()))
        val payments = AppComponents.getInstance().paymentNavigator
        payments.setAuthStatus(BiometricAuthStatus.AUTH_PENDING, activity)

        homeTab(activity)

        waitFor("refusal dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).toString(), "Biometric payments" in texts(dialog.window!!.decorView))
        assertEquals(BiometricAuthStatus.AUTH_PENDING, payments.authStatus(activity))
        // "Later": set up on the device, not registered; the home does not ask again.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BiometricAuthStatus.AUTH_CONFIGURED_ON_DEVICE, payments.authStatus(activity))
    }
}
