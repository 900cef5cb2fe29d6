package o

import session.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.MainActivity
import app.ShadowAppsFlyer
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.rivendelllibrary.retrofit.RivendelService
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
 * A signed-in user who is not a member opens the rewards tab, the hub sends them to the join screen, and
 * "Join" reads their consents and starts the enrolment service; once it enrols them, the join screen closes and
 * the hub shows the new card. A referral code the service does not know keeps the join screen with its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowAppsFlyer::class], instrumentedPackages = ["app.", "o."])
class RewardsJoinTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun reset() {
        InvocationData.value = null
        com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache.getInstance().apply {
            responseGetUserConsents = null // the join cached this user's consents
            isUserConsentSent = false
            isUserConsentSentFromOffers = false
        }
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /** Signed in, the rewards tab: the join screen; "Join" starts the enrolment service, which the test runs. */
    private fun join(email: String, password: String) {
        waitFor("landing") { shown() is app.LandingFragment }
        HostedLogin.exchange(activity, email, password)
        HostedLogin.online(activity)
        activity.navigationView.findViewById<View>(R.id.navigation_rewards).performClick()
        waitFor("join screen, was ${shown()}") { shown() is DefaultRewardsJoinFragment }
        shown()!!.requireView().findViewById<View>(R.id.join_rewards_button).performClick()
        val app = shadowOf(activity.application)
        var started: Intent? = null
        waitFor("service started") { started = app.nextStartedService ?: started; started != null }
        assertEquals(RivendelService::class.java.name, started!!.component!!.className)
        Robolectric.buildService(RivendelService::class.java, started).create().get().onStartCommand(started, 0, 1)
    }

    @Test
    fun aNonMemberJoinsFromTheHubAndSeesTheNewCard() {
        join("lee.joiner@mail.example", "Join-rewards-1")
        waitFor("back on the hub") { shown() is RewardsScreenFragment }
        val card = UserInfo.getUserInfo(activity)!!.loyaltyCardNumber!!
        activity.navigationView.findViewById<View>(R.id.navigation_home).performClick() // the tab opened afresh
        shadowOf(Looper.getMainLooper()).idle()
        activity.navigationView.findViewById<View>(R.id.navigation_rewards).performClick()
        waitFor("hub") { shown() is RewardsScreenFragment }
        val number = shown()!!.requireView().findViewById<TextView>(R.id.card_number)
        waitFor("card shown") { number.text.isNotEmpty() }
        assertEquals(card.chunked(4).joinToString(" "), number.text.toString())
    }

    @Test
    fun anUnknownReferralCodeKeepsTheJoinScreenWithItsMessage() {
        InvocationData.setReferralCode("NOSUCH99")
        join("max.referral@mail.example", "Wrong-code-2")
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        waitFor("referral message, was ${message()}") { message() == activity.getString(R.string.join_rewards_referral_message) }
        assertTrue(shown() is DefaultRewardsJoinFragment)
        assertTrue(UserInfo.getUserInfo(activity)?.loyaltyCardNumber.isNullOrEmpty())
    }
}
