/*
 * Robolectric tests that sign Jane in, follow the monthly progress link from the rewards tab and
 * start her challenge, then check the acknowledgement stored in the local server's
 * challenges.acknowledged table. A second test calls the queue manager's promo-code check
 * directly. waitFor idles the main looper in 10 ms steps for up to 1500 rounds and fails with its
 * label if the condition never holds. reset clears the token, the acknowledgement table and any
 * pending link screens, so tests stay independent.
 */
package o

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.rewardsmanagerlibrary.ui.widget.ChallengeProgressView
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
import retrofit2.HttpException
import session.HostedLogin
import session.ServerState

/**
 * The monthly_rewards_progress link opens the challenge carousel (o/LifecycleConstants.kt) with Jane's challenge
 * from the loyalty service; its start button acknowledges the promo code (`promoacknowledgement`) and the carousel
 * shows the challenge's progress. An unknown promo code is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class ChallengePromoCodeTest {

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        ServerState.table("challenges.acknowledged").clear()
        Message.Attachment.Screen.values().forEach { Message.Attachment.clearPending(it) }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Asserting after the loop turns a timeout into a failure naming what was awaited, rather
        // than a later unrelated error.
        assertTrue(what, done())
    }

    /**
     * Returns the controller, not just the activity, so a test can pause and resume it.
     */
    private fun signedIn(): org.robolectric.android.controller.ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        waitFor("landing") { activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is app.LandingFragment }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        HostedLogin.online(activity)
        return main
    }

    @Test
    fun theMonthlyProgressLinkShowsAChallengeThatStarts() {
        val main = signedIn()
        fun shown() = main.get().supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        main.get().navigationView.findViewById<View>(R.id.navigation_rewards).performClick()
        waitFor("rewards hub") { shown() is RewardsScreenFragment }
        Message.Attachment.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bpme://monthly_rewards_progress")))
        // Cycling through pause and resume lets the activity's resume path pick up the pending
        // link.
        main.pause().resume()
        waitFor("carousel, was ${shown()}") { shown() is LifecycleConstants }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.challenges_recycler_view)
        // Waits until the recycler has laid out exactly one row, Jane's single challenge.
        waitFor("challenge shown") { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Fill up 5 times this month", row.findViewById<TextView>(R.id.challenge_description).text.toString())
        row.findViewById<View>(R.id.start_button).performClick()
        // After start, the first row is replaced by a progress view once the acknowledgement
        // returns.
        waitFor("progress shown") { list.getChildAt(0) is ChallengeProgressView }
        // The table maps the email to the list of promo codes acknowledged, here just FILLUP5.
        assertEquals(listOf("FILLUP5"), ServerState.table("challenges.acknowledged")["jane.citizen@mail.example"])
    }

    @Test
    fun anUnknownPromoCodeIsRefused() {
        val activity = signedIn().get()
        // runCatching captures whatever blockingGet throws, so the test can inspect the refusal.
        val refused = runCatching {
            ServiceLocator.getInstance().queueManager.validatePromoCode(activity, "NOSUCHCODE").blockingGet()
        }.exceptionOrNull()
        // Expects the server to answer with HTTP 404 for the unknown promo code.
        assertEquals(404, (refused as HttpException).code())
    }
}
