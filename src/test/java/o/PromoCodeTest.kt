/*
 * Opens the promo code screen the way a deep link would, types a code, taps apply, then reads the
 * screen's message or error and the local server's redemption table. promoCodeScreen fixes the
 * order of steps. It waits past the splash, signs in and queues the promo link through
 * handleIntent, and only then taps the More tab, whose onResume consumes the pending link.
 * applyCode waits for the progress view to go, so the asserts see the finished answer.
 */
package o

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.BaseSplashFragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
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
 * The promo code screen, opened by the More tab's promo code link for the signed-in user (behind MainActivity's
 * and MoreFragment.onResume's integrity blocks); the promo engine is the local server's (PromoHandler).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowMoreFragment::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class PromoCodeTest {

    @After
    fun reset() = stopKoin()

    /**
     * Runs every task queued on the main looper; called after each click so the fragment work that
     * follows has run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        // Up to 500 polls of 10 ms each; a timeout just returns and leaves the failure to the next
        // assert.
        while (!done() && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
    }

    /** Jane, signed in, follows the promo code link: the More tab opens the promo code screen. */
    private fun promoCodeScreen(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor { shown() !is BaseSplashFragment }
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        Message.Attachment.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bpme://promo_code_after_register")))
        // The More tab's onResume hands the pending link to its row.
        activity.navigationView.findViewById<View>(R.id.navigation_more).performClick()
        idle()
        // Fails here if the link was not consumed, naming the fragment shown instead.
        assertTrue("promo code screen shown, was ${shown()}", shown() is CampaignClassicFragment)
        return shown()!!.requireView()
    }

    private fun View.applyCode(code: String) {
        findViewById<TextInputEditText>(R.id.promo_code_edit_text).setText(code)
        findViewById<Button>(R.id.apply_promo_code).performClick()
        idle()
        // Waits only while the progress view is visible; if it never became visible, the loop ends
        // at once.
        waitFor { findViewById<View>(R.id.promo_code_progress).visibility != View.VISIBLE }
    }

    @Test
    fun aValidCodeFromTheMoreTabIsAddedToTheAccount() {
        val view = promoCodeScreen()

        view.applyCode("welcome10")

        assertEquals("10c/L off your next fill, added to your account", view.findViewById<TextView>(R.id.promo_code_message).text.toString())
        val redemption = ServerState.table("promo.redemptions")["jane.citizen@mail.example"] as Map<*, *>
        // The code typed in lower case is stored in upper case.
        assertEquals("WELCOME10", redemption["code"])
    }

    @Test
    fun anExpiredCodeShowsTheEnginesOwnError() {
        val view = promoCodeScreen()

        view.applyCode("SPRING2020")

        assertEquals("This promo code is not valid", view.findViewById<TextInputLayout>(R.id.promo_code_layout).error.toString())
        // On a refusal, the field's layout carries the engine's error text and the success message
        // stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.promo_code_message).visibility)
    }
}
