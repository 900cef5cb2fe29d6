/*
 * Signs in through the hosted login and loads the rewards account. It then drives
 * ProfileRewardsPresenter against a recording proxy view, checking both the recorded calls and the
 * local server's earn preference table. janesPresenter must run before any presenter call, since
 * it clears LoyaltyStatus, waits for the landing screen and attaches the view. The presenter uses
 * production schedulers, so calls is a synchronized list and every check of an asynchronous result
 * goes through waitFor.
 */
package o

import android.os.Looper
import app.LoyaltyStatus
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
import session.HostedLogin
import session.ServerState

/**
 * The profile's rewards presenter (o/ProfileRewardsPresenter.java, compiled, not created by the app) for a
 * signed-in member: the earn preference from the loyalty service, a switch confirmed and kept at the server, an empty
 * choice refused, and the linked payment cards without the member's own rewards card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class ProfileRewardsPresenterTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val preferences = ServerState.table("rewards.earnPreference")
    /**
     * Synchronized because the proxy can be called from scheduler threads while the test thread
     * reads the list.
     */
    private val calls = java.util.Collections.synchronizedList(ArrayList<String>())

    private val view = java.lang.reflect.Proxy.newProxyInstance(
        ProfileView::class.java.classLoader, arrayOf(ProfileView::class.java)
    ) { _, method, args ->
        calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
        null
    } as ProfileView

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
        LoyaltyStatus.instance.details = null
        preferences.clear()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        var waited = 0
        // Polls at most 1000 times, about ten seconds, then asserts with the recorded calls in the
        // message, so a timeout shows how far the presenter got.
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("$what: $calls", done())
    }

    private fun janesPresenter(): ProfileRewardsPresenter {
        LoyaltyStatus.instance.details = null
        waitFor("landing") { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is app.LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        ServiceLocator.get().rewardsManager.fetchAccount().blockingGet()
        return ProfileRewardsPresenter(activity, RewardsAuthState(activity), ProductionSchedulerProvider.getInstance())
            .also { it.initView(view) }
    }

    @Test
    fun theEarnPreferenceIsReadAndASwitchToQantasIsKeptAtTheServer() {
        val presenter = janesPresenter()
        presenter.loadRewards()
        waitFor("standard earn") { "showStandardEarnState" in calls }

        presenter.onSwitchOptionSelected("Switch to Qantas Points")
        // The dialog's arguments are compared exactly as recorded: three numbers followed by an
        // empty trailing value.
        assertEquals("showSwitchDialog(2131887200,2131887199,2131887198,)", calls.last())
        // An empty choice is refused on the spot: showNoSelection is the last call and nothing is
        // sent.
        presenter.confirmSelection("")
        assertEquals("showNoSelection", calls.last())

        // Cleared so that the take(3) check below sees only the calls made by the real
        // confirmation.
        calls.clear()
        presenter.confirmSelection("FF")
        waitFor("partner earn") { "showPartnerEarnState" in calls }
        // The server stores the chosen code under the user's e-mail.
        assertEquals("FF", preferences["jane.citizen@mail.example"])
        assertEquals(listOf("showSavingSelection", "showRefresh", "showPartnerEarnState"), calls.take(3))
    }

    @Test
    fun theLinkedPaymentCardsAreShown() {
        val presenter = janesPresenter()
        presenter.linkCard("7053000012345678")
        waitFor("cards") { calls.any { it.startsWith("showCards") } }
        // Checks the last call only, so showCards must be the final thing the presenter did, with
        // the payment card masked to its last four digits.
        assertEquals("showCards([**** 4242])", calls.last())
    }
}
