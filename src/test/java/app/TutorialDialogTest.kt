/*
 * Tests the path from a screen's tutorial to the tutorial dialog. Message.showTutorialIfNeeded
 * starts a bpme link only for screens in the app screen list. DeepLinkForwardingActivity receives
 * that link and finishes. MainActivity, brought back to the front, then shows
 * TutorialDialogFragment with its pages. Tests poll with waitFor because the dialog and its pages
 * arrive through posted work and other threads.
 */
package app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.AppScreen
import com.bp.mobile.bpme.deeplink.DeepLinkForwardingActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import o.Message
import o.TutorialDialogFragment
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
import java.util.concurrent.TimeUnit

/**
 * A screen's displayed tutorial (Message.showTutorialIfNeeded) opens the `tutorial_dialog` link once per
 * screen and user; the main screen shows the tutorial's pages from the CMS in the tutorial dialog.
 * Behind MainActivity's integrity blocks (ShadowMainActivity) and the image adapter's (ShadowImageAdapter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowImageAdapter::class], instrumentedPackages = ["app.", "o.AndroidDisplayInformation"])
class TutorialDialogTest {

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // Clears each screen's pending attachment so a link left unhandled here does not surface
        // in a later test.
        Message.Attachment.Screen.values().forEach { Message.Attachment.clearPending(it) }
    }

    /**
     * Up to 1000 rounds of idling the main looper, advancing the clock 42 ms if one is given, and
     * sleeping 20 ms. On timeout it returns quietly, so the caller's next assertion reports the
     * failure.
     */
    private fun waitFor(clock: TestScheduler? = null, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            clock?.advanceTimeBy(42, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth first; a ViewGroup is only descended, never matched. The cast assumes the title id
     * sits on a TextView.
     */
    private fun titles(root: View): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { titles(root.getChildAt(it)) }
        else if (root.id == R.id.tutorial_page_title && root.visibility == View.VISIBLE) listOf((root as TextView).text.toString())
        else emptyList()

    @Test
    fun aScreensTutorialShowsInTheDialogOnceAndNotAgain() {
        val frameClock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { frameClock }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        waitFor(frameClock) { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is LandingFragment }
        // Only pay_for_fuel_screen has a tutorial, named pay_for_fuel_tutorial.
        Message.setAppScreens(listOf(AppScreen("pay_for_fuel_screen", "pay_for_fuel_tutorial")))
        // Drops activities started during startup, so only the tutorial's link is seen below.
        shadowOf(activity).clearNextStartedActivities()

        // A screen without a displayed tutorial sends nothing.
        Message.showTutorialIfNeeded(activity, "how_to_videos_screen")
        assertNull(shadowOf(activity).nextStartedActivity)

        Message.showTutorialIfNeeded(activity, "pay_for_fuel_screen")
        val link = shadowOf(activity).nextStartedActivity
        // The tutorial's name travels as the link's deepLinkSub1 parameter.
        assertEquals("bpme://tutorial_dialog?deepLinkSub1=pay_for_fuel_tutorial", link.dataString)
        val forwarding = Robolectric.buildActivity(DeepLinkForwardingActivity::class.java,
            Intent(Intent.ACTION_VIEW, link.data)).create().get()
        // The forwarding activity finishes as soon as it is created.
        assertTrue(forwarding.isFinishing)
        // The main screen returns to the front, as after the forwarding activity closes; the
        // dialog appears after this.
        main.pause().resume()
        waitFor { activity.supportFragmentManager.findFragmentByTag(TutorialDialogFragment.TAG) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(TutorialDialogFragment.TAG) as TutorialDialogFragment
        waitFor { titles(dialog.requireView()).isNotEmpty() }
        assertEquals("Pick your pump", titles(dialog.requireView()).first())

        // Seen: the same screen sends the link no more.
        shadowOf(activity).clearNextStartedActivities()
        Message.showTutorialIfNeeded(activity, "pay_for_fuel_screen")
        // The same screen a second time starts nothing, because its tutorial has already been
        // seen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
