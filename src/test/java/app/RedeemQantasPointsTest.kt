/*
 * Robolectric tests of the Qantas Points redeem page, with the rewards service's figures held in
 * the ServerState tables "qantas.points" and "qantas.redeemed". `openRedeemPage` clears both
 * tables for the user, runs RxJava's io work on the calling thread, signs in, waits for the home
 * screen, then shows the page and waits until it is ready. The tests read the labels on the page,
 * confirm, and check the points balance the server is left with. `reset` undoes the scheduler hook
 * and the saved token.
 */
package app

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.bp.mobile.bpme.aus.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.DefaultHomeScreenFragment
import o.ShadowRatingDialogFragment
import o.SignInSession
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.ServerState
import session.HostedLogin

/**
 * The Qantas Points redeem page (RedeemAmountFragment) for a signed-in member: the points the rewards service (the
 * local server) holds set the options; confirming redeems at the service, which takes the points off; an amount the
 * points are not worth is refused there and the page says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class RedeemQantasPointsTest {
    /**
     * This is set by `openRedeemPage`, so every test must call that first.
     */
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The loop polls up to 500 times about 10 ms apart, roughly five seconds. On timeout it
     * returns without failing, leaving the assertions that follow to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
    }

    private fun openRedeemPage(email: String, password: String): View {
        // These entries are removed so that points or redemptions left by an earlier test for the
        // same e-mail do not carry over.
        ServerState.table("qantas.points").remove(email)
        ServerState.table("qantas.redeemed").remove(email)
        // The io scheduler is swapped for the trampoline before the activity is built, so the
        // page's io work runs synchronously on the subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, email, password)
        val fragments = activity.supportFragmentManager
        waitFor { fragments.findFragmentById(R.id.nav_fragment_container) is DefaultHomeScreenFragment }
        activity.showFragment(RedeemAmountFragment.newInstance(), true, false)
        idle()
        val view = fragments.findFragmentById(R.id.nav_fragment_container)!!.requireView()
        // The page is returned only once the $10 option is checked; both tests start from that
        // selection.
        waitFor { view.findViewById<AppCompatRadioButton>(R.id.qantas_points_10_off).isChecked }
        return view
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun tenDollarsOffTakesThePointsAtTheService() {
        val view = openRedeemPage("jane.citizen@mail.example", "Fuel-up-2024")
        // Worked figures: $10 costs 1,000 points, and $50 here implies 5,000 points. Redeeming $10
        // should therefore leave 4,000 points, which the last assertion checks.
        assertEquals("Worth up to $50", view.text(R.id.qantas_points_worth_value))
        assertEquals("$10 off (1,000 points)", view.text(R.id.qantas_points_10_off))
        view.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("The amount comes off your next fuel purchase.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(4000L, (ServerState.table("qantas.points")["jane.citizen@mail.example"] as Number).toLong())
    }

    @Test
    fun pointsWorthLessThanTheAmountAreRefused() {
        val view = openRedeemPage("sam.driver@mail.example", "Road-trip-77")
        // 300 points are worth $3: $25 off cannot be chosen.
        assertFalse(view.findViewById<View>(R.id.qantas_points_25_off).isEnabled)
        // The confirm click is made with the $10 option still selected. At 1,000 points it costs
        // more than the 300 held.
        view.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { view.findViewById<View>(R.id.min_amount_layout).visibility == View.VISIBLE }
        assertEquals("You do not have enough Qantas Points for this amount", view.text(R.id.min_amount_text))
        assertFalse(view.findViewById<View>(R.id.confirm_button).isEnabled)
        // This passes if the table holds 300 or has no entry for the user, so it only fails if
        // some other balance was written.
        assertEquals(300L, (ServerState.table("qantas.points")["sam.driver@mail.example"] as Number?)?.toLong() ?: 300L)
    }
}
