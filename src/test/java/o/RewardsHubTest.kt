/*
 * Opens the rewards tab of a set-up MainActivity and reads the hub's views once their asynchronous
 * loads fill them. Each test either signs in through the hosted login or writes an unknown token
 * and user info straight into preferences and the FRUser store. rewardsTab then brings the app
 * online, taps the tab and asserts that the hub fragment fills the container.
 */
package o

import session.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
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
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin

/**
 * The bottom navigation's rewards tab, behind MainActivity's integrity blocks: the rewards hub shows the signed-in
 * member's points and card from the rewards service (the local server); a session the service refuses shows the hub's
 * error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class RewardsHubTest {
    /**
     * A new activity per test. reset then tears down Koin, the stored token and the rewards state
     * so the next setup starts afresh.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
    }

    private fun landing() =
        waitFor("landing") { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is app.LandingFragment }

    private fun rewardsTab(): View {
        // Going online happens after the session is in place, so the hub loads with whichever
        // session the test made.
        HostedLogin.online(activity)
        activity.navigationView.findViewById<View>(R.id.navigation_rewards).performClick()
        // Idling the main looper runs the pending fragment transaction, so the container holds the
        // hub when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        assertTrue("rewards hub shown, was $shown", shown is RewardsScreenFragment)
        return shown!!.requireView()
    }

    @Test
    fun theHubShowsTheMembersPointsAndCard() {
        landing()
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val hub = rewardsTab()
        val card = hub.findViewById<TextView>(R.id.card_number)
        waitFor("card shown") { card.text.isNotEmpty() }
        // These values match the signed-in account at the local server, with the card grouped in
        // fours.
        assertEquals("7053 0000 1234 5678", card.text.toString())
        waitFor("points shown") { hub.findViewById<TextView>(R.id.points_value).text.isNotEmpty() }
        assertEquals("1,840", hub.findViewById<TextView>(R.id.points_value).text.toString())
        assertEquals("\$9.20", hub.findViewById<TextView>(R.id.value).text.toString())
    }

    @Test
    fun aSessionTheServiceRefusesShowsTheError() {
        landing()
        // The token "unknown" is one the service refuses. It is written under the same keys the
        // sign-in uses.
        PrefsHelper.saveObject(activity, SignInSession.TOKEN_KEY, BPmeAccessToken(accessToken = "unknown", tokenType = "Bearer"))
        PrefsHelper.saveObject(activity, SignInSession.USER_INFO_KEY, BPmeUserInfo(salesforceId = "0035g00000JaneAAA", firstName = "Jane"))
        // FRUser gets the same token, with a lifetime of 3600 seconds.
        FRUser.saveToken(org.forgerock.android.auth.AccessToken("unknown", "Bearer", null, null, 3600, org.forgerock.android.auth.AccessToken.Scope()))
        val hub = rewardsTab()
        waitFor("error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)
        assertEquals(activity.getString(R.string.something_went_wrong), message.text.toString())
        // After the refusal the points field stays empty rather than showing a value.
        assertEquals("", hub.findViewById<TextView>(R.id.points_value).text.toString())
    }
}
