/*
 * Robolectric tests that drive MainActivity through linking a Qantas Frequent Flyer account, with
 * the ServerState table "rewards.qantasMembership" (keyed by e-mail) standing in for the server's
 * record of linked numbers. Each test waits for the landing screen, signs in through HostedLogin,
 * and then opens the rewards cards through a deeplink. The `link` helper carries a test from
 * sign-in to submitting the link form. The tests then read the screen shown, dialogs and the
 * table. `reset` clears the shared singletons and the table after each test, so every test starts
 * from no link and no session.
 */
package app

import session.waitFor
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import o.DeeplinkDestination
import o.LinkLoyaltyAccountFragment
import o.RewardsScreenFragment
import o.ServiceLocator
import o.ShadowRatingDialogFragment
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
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin
import session.ServerState

/**
 * From the rewards cards, "Link Qantas account" opens the link screen; a Qantas Frequent Flyer number with its
 * member's last name links the account (the hub follows); a number whose
 * member has another name is refused with the linking error; a link ended on the rewards website (the disconnect
 dialog opens it) is read again on return, and the link is offered again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLoyaltyCardsFragment::class],
    instrumentedPackages = ["app.", "o."]
)
class QantasLinkTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already set
     * up by `setup()` before the test body runs.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Tests play the server's part through this map: they seed it before sign-in, read it after a
     * link, and remove an entry to end a link.
     */
    private val linked = ServerState.table("rewards.qantasMembership")

    @After
    fun reset() {
        // Koin is stopped so the next test's activity can start it again.
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
        linked.clear()
        LoyaltyStatus.instance.details = null
        AppState.instance = null
    }

    /**
     * This is null while no fragment sits in the navigation container, which is why callers use
     * `!!` only after a wait has matched a fragment type.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun openCards(): View {
        // The cards screen is opened by running the deeplink destination's own action with its own
        // URL, not by tapping through the navigation.
        DeeplinkDestination.UK_REWARDS_CARDS.action(activity, DeeplinkDestination.UK_REWARDS_CARDS.url)
        waitFor("rewards cards") { shown() is LoyaltyCardsFragment }
        return shown()!!.requireView()
    }

    /**
     * Precondition: the activity is on the landing screen with no session. The helper returns
     * right after the submit click without waiting for the outcome, so each caller waits for its
     * own result.
     */
    private fun link(qffNumber: String) {
        waitFor("landing") { shown() is LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        val cards = openCards()
        val linkButton = cards.findViewById<View>(R.id.link_qantas_ff_button)
        // The button can still be hidden when the cards view first appears, so the test polls
        // until it is visible.
        waitFor("link button") { linkButton.visibility == View.VISIBLE }
        linkButton.performClick()
        waitFor("link screen, was ${shown()}") { shown() is LinkLoyaltyAccountFragment }
        val form = shown()!!.requireView()
        form.findViewById<EditText>(R.id.last_name_textinputedittext).setText("Citizen")
        form.findViewById<EditText>(R.id.enter_qff_number_textinputedittext).setText(qffNumber)
        // Running the main looper lets the work queued by the two `setText` calls run before the
        // button's enabled state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.findViewById<View>(R.id.link_qantas_account_button).isEnabled)
        form.findViewById<View>(R.id.link_qantas_account_button).performClick()
    }

    @Test
    fun aFrequentFlyerNumberWithItsNameLinksTheAccount() {
        // The surname "Citizen" typed by `link` matches this number's member, so the table ends up
        // mapping the signed-in e-mail to "5550001111".
        link("5550001111")
        waitFor("hub, was ${shown()}") { shown() is RewardsScreenFragment }
        assertEquals("5550001111", linked["jane.citizen@mail.example"])
    }

    @Test
    fun theEarnPreferenceChosenStaysWhenTheUserComesBackToTheApp() {
        waitFor("landing") { shown() is LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        val linkButton = openCards().findViewById<View>(R.id.link_qantas_ff_button)
        waitFor("link button") { linkButton.visibility == View.VISIBLE }
        linkButton.performClick()
        waitFor("link screen, was ${shown()}") { shown() is LinkLoyaltyAccountFragment }
        val earnQantas = shown()!!.requireView().findViewById<CompoundButton>(R.id.swith_earn_preference)
        // The switch starts checked, and one click unchecks it. The same view reference is read
        // again after the lifecycle round trip, so the test expects it to stay unchecked.
        assertTrue(earnQantas.isChecked)
        earnQantas.performClick()
        // The user leaves the app briefly and comes back.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(earnQantas.isChecked)
    }

    @Test
    fun aNumberOfAnotherMemberIsRefused() {
        // The same surname "Citizen" is sent with a number whose member has another name.
        link("1234567890")
        // The lambda is evaluated again on each poll. It takes the alert title of the most
        // recently shown dialog that has one.
        val title = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }.lastOrNull() }
        waitFor("error dialog") { title()?.text?.toString() == "Qantas account not linked" }
        assertTrue(shown() is LinkLoyaltyAccountFragment)
        assertTrue(linked.isEmpty())
    }

    @Test
    fun aLinkedAccountDisconnectedOnTheRewardsWebsiteIsOfferedTheLinkAgain() {
        // The link is seeded before sign-in, so the cards screen loads it as already linked.
        linked["jane.citizen@mail.example"] = "5550001111"
        waitFor("landing") { shown() is LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        val cards = openCards()
        val remove = cards.findViewById<View>(R.id.remove_qantas_ff_button)
        val number = cards.findViewById<TextView>(R.id.qantas_loyalty_card_text_view)
        waitFor("linked account") { number.text.toString() == "5550001111" }
        assertEquals(View.VISIBLE, remove.visibility)

        remove.performClick()
        val title = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }.lastOrNull() }
        waitFor("disconnect dialog") { title()?.text?.toString() == "Disconnect Qantas account" }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // `generateSequence` drains the queue of started intents until it returns null. The test
        // passes if any of those intents opens a page on the rewards website.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.data?.toString()?.startsWith("https://loyalty.example/") == true })

        // The member ends the link on the website, then comes back to the screen.
        linked.remove("jane.citizen@mail.example")
        // Only the fragment's `onResume` is called; the activity's lifecycle is not moved, and
        // this is enough to make the screen read the link again.
        shown()!!.onResume()
        waitFor("account gone") { remove.visibility == View.GONE }
        assertEquals(View.VISIBLE, cards.findViewById<View>(R.id.link_qantas_ff_button).visibility)
        // With no link, the number field is empty as well as the remove button being gone.
        assertEquals("", number.text.toString())
    }
}
