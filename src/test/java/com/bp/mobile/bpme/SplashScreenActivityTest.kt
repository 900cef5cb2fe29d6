/*
 * Checks startup in two ways. One runs SplashScreenActivity under Robolectric and reads the
 * activity it starts next; the other calls StartupPresenter directly with a view that records
 * which navigation method it receives. The maintenance test writes the flags file and makes the
 * network connected before the presenter checks them. stopContainer stops Koin after each test
 * because the application starts it again.
 */
package com.bp.mobile.bpme

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ErrorType
import com.launchdarkly.sdk.android.LDClient
import o.AppInfo
import o.ProductionSchedulerProvider
import o.SplashTimings
import o.StartupPresenter
import o.StartupView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    /** Each test starts the app, and with it the container, anew. */
    @After
    fun stopContainer() = stopKoin()

    @Test
    fun signedOutUserGoesToMainActivityAfterSplashDelay() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // Moves the main looper's clock by the splash delay, converted from seconds to
        // milliseconds, so the delayed navigation runs.
        shadowOf(Looper.getMainLooper())
            .idleFor(Duration.ofMillis(SplashTimings.SPLASH_DELAY_SECONDS * SplashTimings.MILLIS_PER_SECOND))

        // nextStartedActivity is the intent this activity started. For a signed-out user it names
        // MainActivity.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("app.MainActivity", next.component?.className)
    }

    @Test
    fun maintenanceFlagShowsMaintenanceInsteadOfHome() {
        val flags = File.createTempFile("flags", ".json")
        // The maintenanceMode field inside enhanced-downtime is what puts the app into
        // maintenance.
        flags.writeText("""{"enhanced-downtime": {"maintenanceMode": true}}""")
        System.setProperty(LDClient.FLAGS_FILE_PROPERTY, flags.path)
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // An active network with internet capability, so the presenter's network check passes and
        // the maintenance flag alone decides the outcome.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val view = RecordingView()

        StartupPresenter(context, view, AppInfo(),
            ProductionSchedulerProvider.getInstance()).checkNetworkAndMaintenance()

        // Only showMaintenance was called, with no navigation, so the flag stopped the normal
        // start.
        assertEquals(listOf("showMaintenance"), view.calls)
    }

    /**
     * Records the navigation, error and alert calls by name. Progress, keyboard and dialog calls
     * record nothing, so they cannot change the comparison.
     */
    private class RecordingView : StartupView {
        val calls = mutableListOf<String>()
        override fun finishActivity() { calls += "finishActivity" }
        override fun navigateNext() { calls += "navigateNext" }
        override fun navigateHome() { calls += "navigateHome" }
        override fun showMaintenance() { calls += "showMaintenance" }
        override fun showError(errorType: ErrorType) { calls += "showError" }
        override fun showForceUpdateAlert(title: String, message: String) { calls += "showForceUpdateAlert" }
        override fun showAlert(title: String, message: String) { calls += "showAlert" }
        override fun showProgress() {}
        override fun showProgressOnTop() {}
        override fun showProgressOnTopWithBackground() {}
        override fun showProgressWithBackground() {}
        override fun hideProgress() {}
        override fun hideKeyboard() {}
        override fun showSimpleDialogWithDismissOnPositiveButton(title: String, message: String, positiveButtonText: String) {}
    }
}
