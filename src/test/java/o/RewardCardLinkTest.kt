/*
 * Follows the deep link for linking a reward card, fills in the card number and CVV on the screen
 * it opens and taps finish. It then checks the outcome on screen and in the local server's linked
 * card table. linkCard fixes the order of steps: landing screen first, then sign-in and online
 * state, then the link action, so the screen opens for a signed-in user. reset empties the linked
 * card table and the rewards cache, so each test starts with no card linked.
 */
package o

import session.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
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
import session.ServerState

/**
 * The `link-reward-card` link opens the link-by-card screen; a store card with its CVV is linked to the signed-in
 * member; a wrong CVV shows the screen's "Incorrect CVV".
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class RewardCardLinkTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
        ServerState.table("rewards.linkedCard").clear()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /**
     * Returns right after the click; each test then waits for its own outcome.
     */
    private fun linkCard(number: String, cvv: String) {
        waitFor("landing") { shown() is app.LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        DeeplinkDestination.UK_LINK_REWARD_CARD.action(activity, DeeplinkDestination.UK_LINK_REWARD_CARD.url)
        waitFor("link screen") { shown() is SignalTemplate }
        val view = shown()!!.requireView()
        view.findViewById<EditText>(R.id.card_number_edit_text).setText(number)
        view.findViewById<EditText>(R.id.cvv_edit_text).setText(cvv)
        assertTrue(view.findViewById<View>(R.id.finish_button).isEnabled)
        view.findViewById<View>(R.id.finish_button).performClick()
    }

    @Test
    fun theLinkLinksAStoreCardToTheMember() {
        linkCard("705310001234", "123")
        // Success means the screen has closed and the number is stored under the user's e-mail.
        waitFor("screen closed") { shown() !is SignalTemplate }
        assertEquals("705310001234", ServerState.table("rewards.linkedCard")["jane.citizen@mail.example"])
    }

    @Test
    fun aWrongCvvShowsIncorrectCvv() {
        linkCard("705310001234", "999")
        // Gives the title of the first shown alert dialog that has one, or null while none is up.
        val title = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }.firstOrNull() }
        waitFor("error dialog") { title() != null }
        assertEquals("Incorrect CVV", title()!!.text.toString())
        // The link screen stays open behind the error dialog.
        assertTrue(shown() is SignalTemplate)
        assertTrue(ServerState.table("rewards.linkedCard").isEmpty())
    }

    @Test
    fun anUnknownCardShowsIncorrectCardNumber() {
        // The CVV is the same as in the success case but the number is one the server does not
        // know, so only the card number error differs.
        linkCard("705310009999", "123")
        val title = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }.firstOrNull() }
        waitFor("error dialog") { title() != null }
        assertEquals("Incorrect Card Number", title()!!.text.toString())
        assertTrue(ServerState.table("rewards.linkedCard").isEmpty())
    }
}
