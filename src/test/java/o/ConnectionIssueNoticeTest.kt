package o

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import app.LandingFragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The connection-issue notice (o/ConsentStatus.kt on AccountPresenter), behind MainActivity's check. Nothing in the
 * app opens it yet (README "Files left out of the build"), so the test shows it as its newInstance makes it: offline,
 * "Try again" (AccountPresenter.handleEvent) finds no connection and shows the notice again; "Leave" opens the app's
 * next screen, the landing page for a signed-out user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app."])
class ConnectionIssueNoticeTest {

    @After
    fun reset() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun offlineTryAgainShowsTheNoticeAgainAndLeaveOpensTheNextScreen() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showFragment(ConsentStatus.newInstance(ConnectionIssueType.INTERNET_DOWN), true, false)
        idle()

        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No internet connection", shadowOf(notice).title.toString())
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(notice, again)
        assertEquals("Try again", again.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("landing page shown, was $shown", shown is LandingFragment)
    }
}
