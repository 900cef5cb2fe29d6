/*
 * Exercises the rewards hub's offers list end to end under Robolectric against the local server's
 * state. offersOf is the shared path: it waits for the landing screen, exchanges the credentials,
 * brings the session online, reaches the hub by the navigation bar or by a deep link, and returns
 * the view of the child OffersFragment. The tests then follow an offer into its details and terms,
 * or check the empty text, and the last test calls the rewards serializer directly to check that
 * only the member's own card yields a value. reset stops Koin and clears the saved token and the
 * rewards manager, so no sign-in or cached rewards carry over.
 */
package o

import session.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.OfferRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.OffersRequestBody
import com.bp.mobile.bpme.deeplink.DeepLinkForwardingActivity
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
 * The rewards hub's offers list holds the signed-in member's marketing offers (XML getMarketingOffers at the
 * local server); an offer opens its details and its terms link the terms; a member without offers sees the list's
 * empty text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class OffersTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a freshly set-up
     * MainActivity; the controller is kept for the pause and resume of the deep-link path.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = main.get()

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        // If either the locator or its rewards manager is null, the safe calls skip the clear.
        ServiceLocator.instance?.rewardsManager?.clear()
    }

    /**
     * Null while the container is empty; callers test the result with `is`, which is false for
     * null, so waiting goes on.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun offersOf(email: String, password: String, link: String? = null): View {
        waitFor("landing") { shown() is app.LandingFragment }
        HostedLogin.exchange(activity, email, password)
        HostedLogin.online(activity)
        if (link == null) {
            activity.navigationView.findViewById<View>(R.id.navigation_rewards).performClick()
        } else {
            // The forwarding activity is only created, never resumed; MainActivity is then paused
            // and resumed, after which the test expects the rewards hub to be shown.
            Robolectric.buildActivity(DeepLinkForwardingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).create()
            main.pause().resume()
        }
        waitFor("rewards hub") { shown() is RewardsScreenFragment }
        // The offers list sits inside the hub, so it is found through the hub's child fragment
        // manager, not the activity's.
        val offers = shown()!!.childFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue("offers list, was $offers", offers is app.OffersFragment)
        return offers!!.requireView()
    }

    @Test
    fun theHubListsTheMembersOffersAndAnOfferShowsItsTerms() {
        val list = offersOf("jane.citizen@mail.example", "Fuel-up-2024").findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter can still be null before the list is set up; ?: 0 turns that into a count
        // that keeps the wait going.
        waitFor("offers listed") { (list.adapter?.itemCount ?: 0) == 2 }
        // Nothing is drawn under Robolectric, so the list gets an explicit size; without a layout
        // pass it creates no view holders and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Double points on barista coffee", first.findViewById<TextView>(R.id.offer_title).text.toString())
        first.performClick()
        waitFor("offer details") { shown() is OfferDetailsFragment }
        val details = shown()!!.requireView()
        assertEquals("Valid until 31 Dec", details.findViewById<TextView>(R.id.valid_for_text_view).text.toString())
        val terms = details.findViewById<TextView>(R.id.offer_terms_and_condition)
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(terms) }
        waitFor("terms") { shown() is TermsAndConditionsFragment }
        val text = shown()!!.requireView().findViewById<TextView>(R.id.tv_terms_n_condition).text.toString()
        assertTrue(text, text.startsWith("Double points apply to one barista coffee a day.\nOffer ends 31 December."))
    }

    @Test
    fun aMemberWithoutOffersSeesTheEmptyList() {
        // Gives this member a card in the server's table before signing in, so the hub loads for a
        // member with a card but no offers.
        ServerState.table("rewards.cards")["sam.driver@mail.example"] = "7053000099990001"
        val offers = offersOf("sam.driver@mail.example", "Road-trip-77")
        waitFor("empty text") { offers.findViewById<View>(R.id.offers_empty).visibility == View.VISIBLE }
        assertEquals(0, offers.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun theOffersLinkOpensTheHubsOffers() {
        val list = offersOf("jane.citizen@mail.example", "Fuel-up-2024", "bpme://offers").findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("offers listed") { (list.adapter?.itemCount ?: 0) == 2 }
    }

    @Test
    fun theRewardsValueIsTheMembersOwnCardsOnly() {
        waitFor("landing") { shown() is app.LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        // toList gathers every reward the call emits; a card whose answer is filtered out gives an
        // empty list.
        fun rewards(card: String) =
            JsonObjectVariantSerializer.getRewards(OfferRequest(OffersRequestBody(card, "sf-jane"))).toList().blockingGet()
        // A delta of 0.0 means the total must match exactly.
        assertEquals(3.0, JsonObjectVariantSerializer.totalValue(rewards("7053000012345678").single()), 0.0)
        // Another card's answer has responseStatus false: filtered out, no rewards.
        assertTrue(rewards("7053000099990001").isEmpty())
    }
}
