package o

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.scanandgo.ui.barcode.BarcodeScannerFragment
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.HostedLogin
import session.waitFor
import java.io.File

/**
 * The home's Scan & Go tile (flag scan-and-go) opens the in-store web shop at webapp.example; the page's bridge
 * messages (scanandgoMessageHandler.postMessage) get their answers back in the page as scanandgo.publish.* calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class ScanAndGoTest {

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
        System.clearProperty("launchdarkly.flags.file")
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** MainActivity online, with the flag scan-and-go on; her device is in bp Southbank and the app may use its location. */
    private fun start(): MainActivity {
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"scan-and-go": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -37.8265; longitude = 144.9615; time = System.currentTimeMillis()
        })
        return activity
    }

    /** The home tab's Scan & Go tile tapped: the web app's web view once it loaded. */
    private fun openScanAndGo(activity: MainActivity): WebView {
        activity.navigationView.findViewById<View>(R.id.navigation_home).performClick()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("Scan & Go tile shown") { shown()?.view?.let { find(it, "Scan & Go") } != null }
        var tile = find(shown()!!.requireView(), "Scan & Go")!!
        while (!tile.hasOnClickListeners()) tile = tile.parent as View
        tile.performClick()
        waitFor("Scan & Go shown, was ${shown()}") { shown() is ScanAndGoFragment && shown()!!.isResumed }
        val webView = shown()!!.requireView().findViewById<WebView>(R.id.webview_scanandgo)
        waitFor("web app loaded") { shadowOf(webView).lastLoadedUrl != null }
        return webView
    }

    private fun bridge(webView: WebView) = shadowOf(webView).getJavascriptInterface("scanandgoMessageHandler") as ScanAndGoFragment.ScanAndGoBridge

    @Test
    fun theTileOpensTheWebShopWhoseMessagesAreAnswered() {
        val activity = start()
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val webView = openScanAndGo(activity)

        // At her location once her payment methods are known to the screen, else without one.
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, Regex("https://webapp\\.example/\\?tenant=AU&lat=(undefined|-37\\.826500)&long=(undefined|144\\.961500)&.*").matches(url))
        assertTrue(url, "&customerId=0035g00000JaneAAA&" in url)
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, "<h1>Scan & Go</h1>" in page && "send('scanandgo.payment.default.request')" in page)

        // The page asks for its JWT and for the user's payment state, as it does on load.
        bridge(webView).postMessage("""{"action": "scanandgo.jwt.request"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val session = Gson().fromJson(activity.getAppPreferences().getString(SignInSession.TOKEN_KEY, null), BPmeAccessToken::class.java)
        assertEquals("javascript: scanandgo.publish.responseJwt(\"${session.idToken}\");", shadowOf(webView).lastEvaluatedJavascript)

        bridge(webView).postMessage("""{"action": "scanandgo.payment.default.request"}""")
        waitFor("payment state answered: ${shadowOf(webView).lastEvaluatedJavascript}") {
            shadowOf(webView).lastEvaluatedJavascript == "javascript: scanandgo.publish.responsePaymentMethod({hasPaymentMethod: true});"
        }

        // The page opens the scanner with its basket's total; a barcode read there goes back to the page.
        bridge(webView).postMessage("""{"action": "scanandgo.showScanner", "payload": {"itemsTotalPrice": 12.5, "itemsTotalCount": 2}}""")
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("scanner shown, was ${shown()}") { shown() is BarcodeScannerFragment && shown()!!.view != null }
        val scanner = shown() as BarcodeScannerFragment
        assertEquals("\$12.50", scanner.requireView().findViewById<TextView>(R.id.barcode_scanner_total).text.toString())
        scanner.showBarcode("9300000000001")
        assertEquals("javascript: scanandgo.publish.responseBarcode({\"barcode\":\"9300000000001\"});", shadowOf(webView).lastEvaluatedJavascript)

        // The page asks for a purchase of hers by its order id: the account's latest receipts (o/ReceiptsRepository.java,
        // read again for each question) answer it; an order she never made is answered with null.
        fun details(orderId: String): String {
            val before = shadowOf(webView).lastEvaluatedJavascript
            bridge(webView).postMessage("""{"action": "scanandgo.transaction.details", "payload": "$orderId"}""")
            waitFor("details of $orderId answered") { shadowOf(webView).lastEvaluatedJavascript != before }
            return shadowOf(webView).lastEvaluatedJavascript
        }
        val known = details("past-01")
        assertTrue(known, known.startsWith("javascript: scanandgo.publish.responseTransactionDetails({") && "\"orderId\":\"past-01\"" in known)
        assertTrue(known, "\"amount\":37.98" in known)
        assertEquals("javascript: scanandgo.publish.responseTransactionDetails(null);", details("no-such-order"))
    }

    @Test
    fun aGuestGetsNoJwtAndTheWalletsRefusalAsNoPaymentMethod() {
        val webView = openScanAndGo(start())
        assertTrue(shadowOf(webView).lastLoadedUrl, "lat=undefined&long=undefined&hasPaymentMethod=false&" in shadowOf(webView).lastLoadedUrl)
        bridge(webView).postMessage("""{"action": "scanandgo.jwt.request"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript: scanandgo.publish.responseJwt(\"\");", shadowOf(webView).lastEvaluatedJavascript)
        // A message that lacks its payload is dropped.
        bridge(webView).postMessage("""{"action": "scanandgo.navigation"}""")
        bridge(webView).postMessage("""{"action": "scanandgo.payment.default.request"}""")
        waitFor("payment state answered: ${shadowOf(webView).lastEvaluatedJavascript}") {
            shadowOf(webView).lastEvaluatedJavascript == "javascript: scanandgo.publish.responsePaymentMethod({hasPaymentMethod: false});"
        }
        // The receipts are refused to a guest (o/ReceiptsRepository.java's empty answer): the purchase asked for is null.
        bridge(webView).postMessage("""{"action": "scanandgo.transaction.details", "payload": "past-01"}""")
        waitFor("details answered: ${shadowOf(webView).lastEvaluatedJavascript}") {
            shadowOf(webView).lastEvaluatedJavascript == "javascript: scanandgo.publish.responseTransactionDetails(null);"
        }
    }

    @Test
    fun thePagesReloadLoadsTheWebAppAgain() {
        val webView = openScanAndGo(start())
        val first = shadowOf(webView).lastLoadedUrl
        // The web shop went on to its basket, then asks the app to reload it: its first page loads again.
        webView.loadUrl("https://webapp.example/basket")
        bridge(webView).postMessage("""{"action": "scanandgo.reload"}""")
        waitFor("web app loaded again") { shadowOf(webView).lastLoadedUrl == first }
    }

    @Test
    fun leavingScanAndGoEndsTheLocationUpdatesThePageAskedFor() {
        val activity = start()
        val webView = openScanAndGo(activity)
        // No fix yet: the page asks for her location twice before one comes, then she closes Scan & Go.
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        val before = locations.locationUpdateListeners.toSet()
        bridge(webView).postMessage("""{"action": "scanandgo.location.request"}""")
        bridge(webView).postMessage("""{"action": "scanandgo.location.request"}""")
        val asked = locations.locationUpdateListeners - before
        assertTrue(asked.isNotEmpty())
        bridge(webView).postMessage("""{"action": "scanandgo.segue", "payload": "closeScanAndGo"}""")
        waitFor("Scan & Go closed") { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) !is ScanAndGoFragment }
        // The home screen may ask for its own updates again; none of the page's is left.
        assertEquals(emptyList<Any>(), locations.locationUpdateListeners.filter { it in asked })
    }
}
