/*
 * Tests MainActivity's first screens under Robolectric: the animated splash handing over to the
 * landing page, back on the landing finishing the activity, SplashPresenterImpl opening the
 * landing only once, and the landing's notification permission request leading to one device
 * registration. The splash's frame timer runs on RxJava's computation scheduler, so tests install
 * a TestScheduler for it before building the activity. They then poll: idle the main looper, move
 * the virtual clock 42 ms, and sleep 20 ms so Glide's own threads can progress. After each test,
 * Koin and the Rx plugins are reset so no state carries into the next one.
 */
package app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.utils.adobe.CommonAdobeUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import o.SensitiveDataKey
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The first screens: MainActivity shows the animated splash; once the swoosh frames have played
 * the landing page takes its place.
 * The test begins behind MainActivity's integrity blocks (ShadowMainActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app."])
class SplashToLandingTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh clock starting at zero.
     */
    private val frameClock = TestScheduler()

    @After
    fun resetSchedulers() {
        // Stops the Koin context started during the activity's setup, so it does not carry over
        // into the next test.
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun splashPlaysTheSwooshThenShowsTheLandingPage() {
        // The frame timer runs on the computation scheduler: the test moves its clock.
        RxJavaPlugins.setComputationSchedulerHandler { frameClock }
        // Built only after the handler is installed, so the splash's timers take frameClock rather
        // than a real clock.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

        // Throws ClassCastException if the first fragment shown is not the splash, which fails the
        // test here.
        val splash = shown() as SplashFragment

        // Glide decodes the swoosh strip on its own threads; then the 24 frames play, 42 ms apart.
        var waited = 0
        // Bounded at 1000 rounds: up to 42 s of virtual frame time and at least 20 s of real time.
        // If the landing never appears, the assertion below names whatever fragment was shown
        // instead.
        while (shown() !is LandingFragment && waited < 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            frameClock.advanceTimeBy(42, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            waited++
        }
        // Runs anything the last frame posted, such as the fragment transaction that swaps in the
        // landing.
        shadowOf(Looper.getMainLooper()).idle()

        val landing = shown()
        assertTrue("landing page shown, was $landing", landing is LandingFragment)
        // The swoosh was cut from the strip: 24 frames side by side, 96 px each.
        assertEquals(96, splash.imageView.layoutParams.width)
        // Cannot be null here, because the assertion above already passed.
        val view = landing!!.requireView()
        listOf(R.id.btn_register, R.id.btn_sign_in, R.id.btn_station_finder).forEach {
            assertEquals(View.VISIBLE, view.findViewById<View>(it).visibility)
        }
        assertEquals("Register", view.findViewById<android.widget.TextView>(R.id.btn_register).text.toString())
        // The social logins flag is off: no social login buttons.
        assertEquals(View.GONE, view.findViewById<View>(R.id.imgview_google).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.imgview_facebook).visibility)
    }

    @Test
    fun backOnTheLandingLeavesTheApp() {
        RxJavaPlugins.setComputationSchedulerHandler { frameClock }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Given the same frameClock that the handler returns, so the splash's frames can be driven
        // to the end.
        session.letTheSplashRun(activity, frameClock)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is LandingFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the landing finishes the activity rather than popping a fragment, so isFinishing
        // is already true.
        assertTrue(activity.isFinishing)
        // The landing's view goes with the activity: its reset of the navigation finds the state saved.
        controller.pause().stop().saveInstanceState(android.os.Bundle()).destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isDestroyed)
    }

    @Test
    fun splashPresenterMovesOnOnlyOnce() {
        // Runs the presenter against a stub view with no Android UI; only openLandingPage is
        // counted.
        var landingOpened = 0
        val view = object : SplashView {
            override fun playSwooshAnimation() {}
            override fun playLoadingAnimation() {}
            override fun openLandingPage() { landingOpened++ }
            override fun showMessage(title: String, description: String) {}
            override fun showAlert(title: String, message: String) {}
            override fun onError(tab: ErrorType) {}
            override fun showProgress() {}
            override fun showProgressOnTop() {}
            override fun showProgressOnTopWithBackground() {}
            override fun showProgressWithBackground() {}
            override fun hideProgress() {}
            override fun hideKeyboard() {}
            override fun showSimpleDialogWithDismissOnPositiveButton(title: String, message: String, positiveButtonText: String) {}
        }
        val presenter = SplashPresenterImpl()
        presenter.initView(view)
        // Before proceed(), nothing is pending.
        assertFalse(presenter.isNavigationPending())

        presenter.proceed()
        // Throws a NullPointerException, failing the test, if proceed() left no message action to
        // invoke.
        presenter.getMessageAction()!!.invoke()

        assertTrue(presenter.isNavigationPending())
        // Both proceed() and the action ran, yet the landing opened only once.
        assertEquals(1, landingOpened)
    }

    @Test
    fun theLandingAsksForNotificationsAndOnceAllowedRegistersTheDevice() {
        // Sets the static flag back to false by reflection, which is why the receiver is null, so
        // a registration left by an earlier test cannot hide this one.
        CommonAdobeUtils::class.java.getDeclaredField("isDeviceRegistered").apply { isAccessible = true }.setBoolean(null, false)
        if (SensitiveDataKey.instance == null) SensitiveDataKey.instance = SensitiveDataKey()
        var registered = 0
        // Counts registrations; it is removed in finally so it does not stay in the shared
        // callbacks list.
        val callback = SensitiveDataKey.DeviceRegistrationCallback { _, _ -> registered++ }
        SensitiveDataKey.instance.callbacks.add(callback)
        try {
            RxJavaPlugins.setComputationSchedulerHandler { frameClock }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var waited = 0
            // The post-increment compares before adding, so the loop runs at most 1000 rounds.
            while (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) !is LandingFragment && waited++ < 1000) {
                shadowOf(Looper.getMainLooper()).idle()
                frameClock.advanceTimeBy(42, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(activity).lastRequestedPermission
            assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
            // The landing has only asked for the permission, so nothing is registered yet.
            assertEquals(0, registered)

            shadowOf(activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Granting through the shadow alone does not notify the activity; the result is
            // delivered by hand, with the same request code.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one registration follows the grant.
            assertEquals(1, registered)
        } finally {
            SensitiveDataKey.instance.callbacks.remove(callback)
        }
    }
}
