/*
 * Opens the pre-order tab of MainActivity under different flag files and checks what
 * PreorderFragment shows: either the shop page loaded in its WebView or the downtime notice in its
 * place. flags() writes the flag JSON and points the flags file property at it, and this must
 * happen before openPreOrder builds the activity. reset clears that property and the Koin
 * container.
 */
package com.bp.mobile.bpme.preorder

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.preorder.ui.PreorderFragment
import okhttp3.OkHttpClient
import okhttp3.Request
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
import java.io.File

/** The bottom navigation's pre-order item opens the pre-order screen: the local server's web shop, or its downtime. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app.", "o."])
class PreorderTest {

    @After
    fun reset() {
        stopKoin()
        System.clearProperty("launchdarkly.flags.file")
    }

    /** The tab is pre-order's while "enable-pre-order" is on (off, it is the station finder's). */
    private fun flags(json: String = "") {
        // json is spliced in after the first entry, so it must begin with a comma. For example, ,
        // "x": 1 gives {"enable-pre-order": true, "x": 1}.
        val file = File.createTempFile("flags", ".json").apply { writeText("""{"enable-pre-order": true$json}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", file.path)
    }

    private fun openPreOrder(): PreorderFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This one navigation item opens either screen. The idle after the click lets the fragment
        // transaction run.
        activity.navigationView.findViewById<View>(R.id.navigation_pre_order_or_station_finder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("pre-order shown, was $shown", shown is PreorderFragment)
        return shown as PreorderFragment
    }

    @Test
    fun thePreOrderItemOpensTheShop() {
        flags()
        val shown = openPreOrder()
        // lastLoadedUrl is the last URL the WebView was asked to load.
        val url = shadowOf(shown.requireView().findViewById<WebView>(R.id.preorder_webview)).lastLoadedUrl
        assertEquals("https://preorder.example/?tenant=AU", url)
        // The URL is fetched with OkHttp to check that the local server actually serves the shop
        // page there.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("<h2>bp Southbank</h2>") && page.contains("Flat white \$4.60"))
    }

    @Test
    fun duringItsDowntimeTheNoticeShowsInsteadOfTheShop() {
        flags(""", "enable-pre-order-downtime": {"enable-downtime": true, "title": "Pre-order is resting", "description": "Back at 6 am."}""")
        val view = openPreOrder().requireView()
        assertEquals("Pre-order is resting", view.findViewById<TextView>(R.id.preorder_downtime_title).text.toString())
        assertEquals("Back at 6 am.", view.findViewById<TextView>(R.id.preorder_downtime_description).text.toString())
        // A null URL means the WebView was never asked to load the shop during downtime.
        assertEquals(null, shadowOf(view.findViewById<WebView>(R.id.preorder_webview)).lastLoadedUrl)
    }
}
