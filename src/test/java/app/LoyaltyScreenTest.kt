/*
 * Opens the loyalty screen through the LOYALTY deep link for a signed-in member. It checks the
 * points and their value, the earn preference switch, and the barcode. It also checks which dialog
 * each switch leads to. ServerState tables hold the server side: the earn preference per email and
 * the cards per email. Tests set these tables up before opening the screen and read them
 * afterwards to see what was stored. Waits come from session.waitFor, which polls until the
 * condition holds.
 */
package app

import session.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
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
 * The `loyalty` link opens the user's loyalty screen (app/LoyaltyFragment.kt): the member's points, the earn
 * preference from the loyalty service and its switch, which the server keeps; a switch to Qantas without a Qantas
 * account goes to the account link, a switch away from Qantas while points pay goes through the rewards website.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, o.ShadowViewPostRunnable::class],
    instrumentedPackages = ["app.", "o."]
)
class LoyaltyScreenTest {
    /**
     * Built while the test instance is constructed, so every test starts on its own fresh
     * MainActivity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The server's earn preference, keyed by the member's email; an absent entry leaves the
     * default.
     */
    private val preferences = ServerState.table("rewards.earnPreference")

    @After
    fun reset() {
        // Stops Koin, drops the stored token, and clears the rewards manager and both tables, so
        // no member state carries over to the next test.
        stopKoin()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
        preferences.clear()
        ServerState.table("rewards.cards").remove("sam.driver@mail.example")
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /**
     * The steps run in a fixed order: wait for the landing page, exchange the credentials, go
     * online, and only then fire the link action.
     */
    private fun openLoyalty(email: String, password: String): View {
        waitFor("landing") { shown() is LandingFragment }
        HostedLogin.exchange(activity, email, password)
        HostedLogin.online(activity)
        DeeplinkDestination.LOYALTY.action(activity, DeeplinkDestination.LOYALTY.url)
        waitFor("loyalty screen") { shown() is LoyaltyFragment }
        return shown()!!.requireView()
    }

    /**
     * Null while the frame has no children, so waits keep polling until the preference has loaded.
     * Otherwise it returns the text of the last child's switch.
     */
    private fun switchText(view: View): String? =
        view.findViewById<android.view.ViewGroup>(R.id.user_preference_content_frame).let { frame ->
            if (frame.childCount == 0) null
            else frame.getChildAt(frame.childCount - 1).findViewById<TextView>(R.id.switchPreference).text.toString()
        }

    /**
     * Takes the last shown dialog that has an alert title; null when there is none.
     */
    private fun dialogTitle(): String? =
        ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }
            .lastOrNull()?.text?.toString()

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE, the confirming button.
     */
    private fun confirm() =
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()

    @Test
    fun theLinkShowsThePointsAndTheSwitchToQantasAsksForTheQantasAccount() {
        val view = openLoyalty("jane.citizen@mail.example", "Fuel-up-2024")
        waitFor("points shown") { view.findViewById<View>(R.id.points_value).visibility == View.VISIBLE }
        assertEquals("1,840", view.findViewById<TextView>(R.id.points_value).text.toString())
        assertEquals("\$9.20", view.findViewById<TextView>(R.id.value).text.toString())
        // With no stored preference, the switch offers the other program and its points label
        // stays hidden.
        waitFor("earn preference") { switchText(view) == "Switch to Qantas Points" }
        assertEquals(View.GONE, view.findViewById<View>(R.id.qantas_points_label).visibility)

        // The member has no linked account for the other program, so tapping the switch asks to
        // link one first.
        view.findViewById<View>(R.id.user_preference_content_frame).performClick()
        waitFor("link dialog") { dialogTitle() == "Link your Qantas account" }
        confirm()
        waitFor("account link") { shown() is o.LinkLoyaltyAccountFragment }
    }

    @Test
    fun theCardOpensItsBarcode() {
        val view = openLoyalty("jane.citizen@mail.example", "Fuel-up-2024")
        view.findViewById<View>(R.id.card).performClick()
        waitFor("barcode") { shown() is o.DefaultBarcodeDialogFragment }
        val number = shown()!!.requireView().findViewById<TextView>(R.id.barcode_number)
        waitFor("number shown") { number.text.toString() == "7053 0000 1234 5678" }
    }

    @Test
    fun aSwitchToBpPointsIsKeptAtTheServer() {
        // Stored before the screen opens, so the screen loads the FF preference; this shows the
        // label and the opposite switch text.
        preferences["jane.citizen@mail.example"] = "FF"
        val view = openLoyalty("jane.citizen@mail.example", "Fuel-up-2024")
        waitFor("earn preference") { switchText(view) == "Switch to BP Points" }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.qantas_points_label).visibility)

        view.findViewById<View>(R.id.user_preference_content_frame).performClick()
        waitFor("switch dialog") { dialogTitle() == "Earn BP Points?" }
        confirm()
        // Passes only once the server table holds the new value and the switch text has flipped
        // back.
        waitFor("switched") { preferences["jane.citizen@mail.example"] == "BP" && switchText(view) == "Switch to Qantas Points" }
    }

    @Test
    fun pointsThatPayGoThroughTheRewardsWebsite() {
        // Sam earns Qantas Points and pays with points; his card is issued for this run.
        ServerState.table("rewards.cards")["sam.driver@mail.example"] = "7053000099990001"
        val view = openLoyalty("sam.driver@mail.example", "Road-trip-77")
        waitFor("earn preference") { switchText(view) == "Switch to BP Points" }

        view.findViewById<View>(R.id.user_preference_content_frame).performClick()
        waitFor("switch dialog") { dialogTitle() == "Earn BP Points?" }
        confirm()
        // Because this member pays with points, confirming leads to a second dialog instead of a
        // change.
        waitFor("remove preferred card") { dialogTitle() == "Remove your preferred card" }
        // No preference is written for this member, so the entry stays null.
        assertEquals(null, preferences["sam.driver@mail.example"])
    }
}
