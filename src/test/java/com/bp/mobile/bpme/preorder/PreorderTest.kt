package com.bp.mobile.bpme.preorder

import android.os.Looper
import android.view.View
import android.webkit.WebView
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

/** J34: the bottom navigation's pre-order item opens the pre-order screen, the local server's pre-order web shop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app.", "o."])
class PreorderTest {

    @After
    fun reset() = stopKoin()

    @Test
    fun thePreOrderItemOpensTheShop() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationView.findViewById<View>(R.id.navigation_pre_order_or_station_finder).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("pre-order shown, was $shown", shown is PreorderFragment)
        val url = shadowOf(shown!!.requireView().findViewById<WebView>(R.id.preorder_webview)).lastLoadedUrl
        assertEquals("https://preorder.example/?tenant=AU", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("<h2>bp Southbank</h2>") && page.contains("Flat white \$4.60"))
    }
}
