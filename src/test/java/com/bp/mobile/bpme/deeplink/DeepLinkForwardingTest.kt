package com.bp.mobile.bpme.deeplink

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.LandingFragment
import app.LoginWebViewFragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.SplashScreenActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.payforfuellibrary.ui.home.PayForFuelFragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import o.ActivityHolder
import o.AssistantNavigator
import o.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import session.letTheSplashRun
import java.util.concurrent.TimeUnit

/**
 * Links reach the app through the manifest's DeepLinkForwardingActivity; the main screen (behind its
 * integrity blocks, see ShadowMainActivity) opens the link's screen once the start screens are done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app."])
class DeepLinkForwardingTest {

    private val frameClock = TestScheduler()

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // Links are kept process-wide: none is left for the next test.
        PayForFuelCache.clearAssistantCache()
        AssistantNavigator.reset()
        Message.Attachment.Screen.values().forEach { Message.Attachment.clearPending(it) }
    }

    @Test
    fun linksOpenTheirScreensInTheRunningApp() {
        // The app starts: splash, then the landing page (the splash frames run on the test clock).
        RxJavaPlugins.setComputationSchedulerHandler { frameClock }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        var waited = 0
        while (shown(main) !is LandingFragment && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            frameClock.advanceTimeBy(42, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        // A custom-scheme link: its host names the station finder, which stays, under the bottom navigation, once the
        // splash's time has run.
        assertEquals(MainActivity::class.java.name, open("bpme://station_finder", main).component!!.className)
        letTheSplashRun(main.get(), frameClock)
        assertTrue("shown: ${shown(main)}", shown(main) is app.StationFinderFragmentImpl)
        assertEquals(View.VISIBLE, main.get().navigationView.visibility)

        // The registration screen's link.
        open("bpme://registration", main)
        assertTrue(shown(main) is app.RegistrationDetailsFragment)
        // The link is logged under its name (o/RegistrationLogAction.kt).
        assertTrue(ShadowLog.getLogsForTag("EventLogger").any { it.msg.startsWith("registration ") })

        // An app link: pay for fuel.
        open("https://app.links.example/pay-for-fuel", main)
        assertTrue("shown: ${shown(main)}", shown(main) is PayForFuelFragment)

        // A host that names no screen is taken as a dynamic link: nothing is pending, the screen stays.
        open("bpme://no_such_screen", main)
        assertNull(Message.Attachment.currentScreenId())
        assertTrue(shown(main) is PayForFuelFragment)

        // Linking a rewards card needs a session: without one the sign-in page opens instead, in the login screen.
        val network = main.get().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        open("https://app.links.example/link-reward-card", main)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("shown: ${shown(main)}", shown(main) is LoginWebViewFragment)
    }

    @Test
    fun anAssistantRequestStartsTheAppWithItsPumpNumber() {
        // No main screen runs (none is held from earlier tests): the link starts the app from its launcher.
        ActivityHolder.instance?.activityRef = null
        val next = forward("bpme://pay_for_fuel?pumpNumber=7")

        assertEquals(SplashScreenActivity::class.java.name, next.component!!.className)
        assertEquals("7", PayForFuelCache.pumpNumberFromAssistant)
        assertTrue(PayForFuelCache.isFromGoogleAssistant)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.deep_link_pay_for_fuel),
            RuntimeEnvironment.getApplication().getString(Message.Attachment.currentScreenId()!!)
        )
    }

    @Test
    fun aPumpNumberAfterAnotherParameterIsTakenAlone() {
        ActivityHolder.instance?.activityRef = null
        forward("bpme://pay_for_fuel?utm_source=assistant&pumpNumber=7")

        assertEquals("7", PayForFuelCache.pumpNumberFromAssistant)
    }

    /** Sends [link] to the app as the system would, then brings the main screen back to the front. */
    private fun open(link: String, main: ActivityController<MainActivity>): Intent {
        val next = forward(link)
        main.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        return next
    }

    /** Resolves [link] through the manifest's intent filters and runs the activity that takes it. */
    private fun forward(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val taker = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(DeepLinkForwardingActivity::class.java.name, taker.name)
        val forwarding = Robolectric.buildActivity(DeepLinkForwardingActivity::class.java, view).create().get()
        assertTrue(forwarding.isFinishing)
        return shadowOf(forwarding).nextStartedActivity
    }

    private fun shown(main: ActivityController<MainActivity>): Fragment? =
        main.get().supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
}
