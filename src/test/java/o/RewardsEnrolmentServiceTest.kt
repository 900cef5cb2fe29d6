/*
 * Drives the enrolment service by hand in a Robolectric MainActivity after a hosted sign-in, then
 * checks the result through the collected enrolment events, the stored user info and the rewards
 * hub. Each test calls signedIn first and then enrol, which builds and starts the service itself.
 * Events build up in a list fed by a bus subscription, and reset disposes of that subscription.
 */
package o

import session.waitFor
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.MainActivity
import app.ShadowAppsFlyer
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.core.model.EnrolmentEvent
import com.bp.mobile.bpme.rivendelllibrary.events.RivendellEventBus
import com.bp.mobile.bpme.rivendelllibrary.retrofit.RivendelService
import org.forgerock.android.auth.FRUser
import org.junit.After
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
import session.HostedLogin

/**
 * The rewards enrolment service (RivendelService), started as the join starts it, for a signed-in user who is not
 * a member: the loyalty consents are sent, the loyalty service issues a card (vnrcip), the card is checked and its
 * loyalty token read (nvcip); the hub then shows the new card. A referral code the service does not know is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowAppsFlyer::class], instrumentedPackages = ["app.", "o."])
class RewardsEnrolmentServiceTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own newly set-up
     * MainActivity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val events = mutableListOf<EnrolmentEvent>()
    /**
     * Subscribing at construction catches every enrolment event from before sign-in onward. The
     * list is read inside waitFor conditions and failure messages.
     */
    private val watching = RivendellEventBus.getInstance().enrolmentEvents.observe().subscribe { events.add(it) }

    @After
    fun reset() {
        // The subscription is disposed first. Then the referral code, Koin, the stored token and
        // the rewards state are cleared so the next test starts signed out and not enrolled.
        watching.dispose()
        InvocationData.value = null
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
    }

    private fun signedIn(email: String, password: String) {
        // Sign-in needs the landing fragment in the container, so the test waits for it before
        // exchanging credentials and going online.
        waitFor("landing") { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is app.LandingFragment }
        HostedLogin.exchange(activity, email, password)
        HostedLogin.online(activity)
    }

    /**
     * Returns onStartCommand's result. Flags 0 and startId 1 make this a first plain start.
     */
    private fun enrol(): Int =
        Robolectric.buildService(RivendelService::class.java, Intent(activity, RivendelService::class.java)).create().get()
            .onStartCommand(Intent(activity, RivendelService::class.java), 0, 1)

    @Test
    fun aNonMemberJoinsAndTheHubShowsTheNewCard() {
        signedIn("kim.walker@mail.example", "Sunny-days-5")
        // The service asks to be restarted if killed. Enrolment itself finishes asynchronously,
        // hence the wait that follows.
        assertEquals(Service.START_STICKY, enrol())
        waitFor("enrolled, was $events") { EnrolmentEvent.SUCCESS_ENROLMENT_EVENT in events }
        val card = UserInfo.getUserInfo(activity)!!.loyaltyCardNumber!!
        // The card must be sixteen digits, the first eight fixed, so chunked(4) later yields four
        // groups.
        assertTrue(card, card.matches(Regex("70530000\\d{8}")))
        assertTrue(LoyaltySession().getMediaTitle().isNotEmpty())
        assertTrue("af_rewardsReg" in ShadowAppsFlyer.events)

        activity.navigationView.findViewById<View>(R.id.navigation_rewards).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hub = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!.requireView()
        val shown = hub.findViewById<TextView>(R.id.card_number)
        waitFor("card shown") { shown.text.isNotEmpty() }
        // The hub groups the number in fours, for example 7053000012345678 shows as "7053 0000
        // 1234 5678".
        assertEquals(card.chunked(4).joinToString(" "), shown.text.toString())
    }

    @Test
    fun aReferralCodeTheServiceDoesNotKnowIsRefused() {
        signedIn("alex.leaving@mail.example", "Goodbye-2025")
        InvocationData.setReferralCode("NOSUCH99")
        enrol()
        waitFor("refused, was $events") { EnrolmentEvent.INCORRECT_REFERRAL_CODE_EVENT in events }
        // A refusal must send no success event alongside the referral event.
        assertFalse(EnrolmentEvent.SUCCESS_ENROLMENT_EVENT in events)
        assertTrue(UserInfo.getUserInfo(activity)?.loyaltyCardNumber.isNullOrEmpty())
        // blockingGet waits for the account fetch, which must report the account as not enrolled.
        assertFalse(ServiceLocator.instance!!.rewardsManager.fetchAccount().blockingGet().enrolled)
    }
}
