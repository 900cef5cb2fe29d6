package o

import android.os.Looper
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import app.TrackingChoice
import app.TransitionType
import com.bp.mobile.bpme.aus.R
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
import org.robolectric.shadows.ShadowLog

/**
 * Activity tracking: while the user has switched tracking off (the choice the activity tracking screen keeps), a
 * screen the user opens is not recorded by the app's analytics; switched on again, it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app."])
class TrackingChoiceTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun reset() {
        stopKoin()
    }

    private fun viewedScreens() = ShadowLog.getLogsForTag("EventLogger").count { it.msg.startsWith("ViewedScreen") }

    private fun openPrivacyNoticeWithTracking(on: Boolean): Int {
        activity.getAppPreferences().edit().putBoolean(TrackingChoice.KEY, on).commit()
        app.AnalyticsTracker.updateCurrentScreen(null)
        HostNavigator().navigate(CommunicationFragment(), true, false, TransitionType.NONE)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) as CommunicationFragment
        ShadowLog.clear()
        screen.requireView().findViewById<TextView>(R.id.view_privacy_collection_text).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("privacy-collection-notice"))
        return viewedScreens()
    }

    @Test
    fun screensAreRecordedOnlyWhileTrackingIsOn() {
        assertEquals(0, openPrivacyNoticeWithTracking(false))
        assertEquals(1, openPrivacyNoticeWithTracking(true))
    }
}
