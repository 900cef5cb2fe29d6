package app

import session.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import o.DeeplinkDestination
import o.ServiceLocator
import o.ShadowRatingDialogFragment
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
 * The `rewards-cards` link opens the rewards cards screen with the member's linked card, which is removed at the
 * server; a card the account has not linked is refused and the screen shows its error; a store card linked on the link
 * screen shows back on the cards, the digital card staying the member's own, which is removed at the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLoyaltyCardsFragment::class],
    instrumentedPackages = ["app.", "o."]
)
class RewardsCardsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val linked = ServerState.table("rewards.linkedCard")
    private val disabled = ServerState.table("rewards.disabledCard")

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
        linked.clear()
        disabled.clear()
        AppState.instance = null
        RxJavaPlugins.reset()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun openCards(): View {
        waitFor("landing") { shown() is LandingFragment }
        // The app's own sign-in: the landing goes (left under the cards, it resets the navigation as the link screen
        // replaces them).
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        DeeplinkDestination.UK_REWARDS_CARDS.action(activity, DeeplinkDestination.UK_REWARDS_CARDS.url)
        waitFor("rewards cards") { shown() is LoyaltyCardsFragment }
        return shown()!!.requireView()
    }

    private fun confirmRemoval(view: View, button: Int = R.id.remove_reward_card_button) {
        view.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
    }

    @Test
    fun theLinkShowsTheLinkedCardAndRemovesIt() {
        linked["jane.citizen@mail.example"] = "705310001234"
        val view = openCards()
        val card = view.findViewById<TextView>(R.id.loyalty_card_text_view)
        waitFor("card shown") { card.text.toString() == "705310001234" }
        confirmRemoval(view)
        waitFor("removed") { linked.isEmpty() && view.findViewById<View>(R.id.link_reward_card_button).visibility == View.VISIBLE }
    }

    @Test
    fun aCardNotLinkedIsRefused() {
        linked["jane.citizen@mail.example"] = "705310001234"
        val view = openCards()
        val card = view.findViewById<TextView>(R.id.loyalty_card_text_view)
        waitFor("card shown") { card.text.toString() == "705310001234" }
        linked["jane.citizen@mail.example"] = "705310009999"
        confirmRemoval(view)
        val title = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }.lastOrNull() }
        waitFor("error dialog") { title()?.text?.toString() == "Sorry" }
        assertEquals("705310009999", linked["jane.citizen@mail.example"])
    }

    @Test
    fun aStoreCardLinkedShowsBackOnTheCardsBesideTheMembersOwnCard() {
        val cards = openCards()
        waitFor("no linked card") { cards.findViewById<View>(R.id.remove_reward_card_button).visibility == View.GONE }
        cards.findViewById<View>(R.id.link_reward_card_button).performClick()
        waitFor("link screen") { shown() is o.SignalTemplate }
        val form = shown()!!.requireView()
        form.findViewById<EditText>(R.id.card_number_edit_text).setText("705310001234")
        form.findViewById<EditText>(R.id.cvv_edit_text).setText("123")
        form.findViewById<View>(R.id.finish_button).performClick()
        waitFor("back on the cards") { shown() is LoyaltyCardsFragment && linked.isNotEmpty() }
        val view = shown()!!.requireView()
        waitFor("linked card shown") { view.findViewById<TextView>(R.id.loyalty_card_text_view).text.toString() == "705310001234" }
        assertEquals("7053000012345678", view.findViewById<TextView>(R.id.digital_card_number_text_view).text.toString())

        confirmRemoval(view, R.id.remove_digital_card_button)
        waitFor("digital card removed") { disabled["jane.citizen@mail.example"] == "7053000012345678" }
    }

    @Test
    fun answersThatArriveAfterTheScreenClosedAreDropped() {
        waitFor("landing") { shown() is LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        // The card and Qantas requests wait on the test's io clock until the screen has closed.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        DeeplinkDestination.UK_REWARDS_CARDS.action(activity, DeeplinkDestination.UK_REWARDS_CARDS.url)
        waitFor("rewards cards") { shown() is LoyaltyCardsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() !is LoyaltyCardsFragment)
        io.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
