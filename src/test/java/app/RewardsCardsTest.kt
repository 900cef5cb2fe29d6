package app

import session.waitFor
import android.os.Looper
import android.view.View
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
 * J47: the `rewards-cards` link opens the rewards cards screen with the member's linked card, which is removed at the
 * server; a card the account has not linked is refused and the screen shows its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLoyaltyCardsFragment::class],
    instrumentedPackages = ["app.", "o."]
)
class RewardsCardsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val linked = ServerState.table("rewards.linkedCard")

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
        linked.clear()
        AppState.instance = null
        RxJavaPlugins.reset()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun openCards(): View {
        waitFor("landing") { shown() is LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        DeeplinkDestination.UK_REWARDS_CARDS.action(activity, DeeplinkDestination.UK_REWARDS_CARDS.url)
        waitFor("rewards cards") { shown() is LoyaltyCardsFragment }
        return shown()!!.requireView()
    }

    private fun confirmRemoval(view: View) {
        view.findViewById<View>(R.id.remove_reward_card_button).performClick()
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
