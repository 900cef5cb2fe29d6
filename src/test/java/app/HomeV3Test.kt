/*
 * Starts MainActivity with a flags file that turns on enable-homescreen-v3, drives the splash
 * frames on a test clock until the landing page shows, then signs in and waits for
 * LocationPermissionFragment and its home_v3_root view. Each run changes global state: the flags
 * property, Koin, the Rx plugin hooks, the stored token and the consents table. The @After method
 * puts all of it back, so later tests start clean.
 */
package app

import android.os.Looper
import com.bp.mobile.bpme.aus.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import o.LocationPermissionFragment
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.HostedLogin
import session.ServerState
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * With only the flag enable-homescreen-v3 on, a user who signs in gets the view-binding home
 * (o/LocationPermissionFragment.kt, its layout fragment_home). Begins behind MainActivity's integrity blocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class HomeV3Test {

    /**
     * Kept in a field so that reset can tear the activity down even when the test fails.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun reset() {
        // Pause, stop and destroy follow the activity lifecycle order.
        controller?.pause()?.stop()?.destroy()
        System.clearProperty("launchdarkly.flags.file")
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        FRUser.saveToken(null)
        ServerState.table("idp.consents").clear()
    }

    /**
     * Each round adds 16 ms of looper time and 10 ms of real sleep, for up to 1000 rounds. The
     * final assert reports [what] when the condition still fails.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    @Test
    fun withTheV3FlagASignedInUserGetsTheViewBindingHome() {
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"enable-homescreen-v3\": true}") }
        // Set before the activity is built, so the flags file is in place when the app starts.
        System.setProperty("launchdarkly.flags.file", flags.path)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val frames = TestScheduler()
        // Computation work now runs on frames, and each wait round moves it 42 ms forward.
        RxJavaPlugins.setComputationSchedulerHandler { frames }
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("landing shown") { frames.advanceTimeBy(42, TimeUnit.MILLISECONDS); shown() is LandingFragment }
        // Taken off after the landing shows, so the sign-in and home loading no longer depend on
        // the frozen clock.
        RxJavaPlugins.reset()
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        waitFor("view-binding home shown, was ${shown()}") { shown() is LocationPermissionFragment }
        // A null result means the fragment is shown but with another layout.
        assertNotNull(shown()!!.requireView().findViewById(R.id.home_v3_root))
    }
}
