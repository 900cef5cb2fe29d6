/*
 * Robolectric tests that drive MainActivity through sign-in and a deep link to the enrolment form.
 * They then check the enrol button's enabled state, the field error, the error dialog and what the
 * local server's rewards.bpru table holds. openForm signs in, moves to home, hands the link to
 * Message.Attachment and routes it, so each test starts on the form. fill types both fields, ticks
 * both consents and idles the main looper before any assertion. reset clears the token, the server
 * table, loyalty details and pending link screens so no test sees another's state.
 */
package o

import session.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.LoyaltyStatus
import app.MainActivity
import app.RewardsEnrolmentFragment
import app.RewardsSuccessFragment
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputLayout
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The `bpru_enrolment` link opens the "Rewards Unlocked" employee form (o/DialogClickDelegate.kt); an employee
 * id and last name the club knows, with both consents ticked, enrol the signed-in user (terms consent first) and the
 * success screen follows. The club's rules hold the button back, and details it does not know are refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowDialogClickDelegate::class], instrumentedPackages = ["app.", "o."])
class BpruEnrolmentTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own freshly
     * set-up MainActivity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun reset() {
        // Koin's global context outlives the test; stopping it lets the next test's activity start
        // a fresh one.
        stopKoin()
        FRUser.saveToken(null)
        ServerState.table("rewards.bpru").clear()
        LoyaltyStatus.instance.details = null
        // Clears every screen kind, so a link one test left untaken is not routed in the next.
        Message.Attachment.Screen.values().forEach { Message.Attachment.clearPending(it) }
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun openForm(): View {
        // Sign-in is only attempted once the landing page has replaced the start screen.
        waitFor("landing") { shown() is app.LandingFragment }
        HostedLogin.exchange(activity, "lee.joiner@mail.example", "Join-rewards-1")
        HostedLogin.online(activity)
        activity.navigationView.findViewById<View>(R.id.navigation_home).performClick() // a screen past the start ones
        waitFor("home") { shown() is HomeScreenFragment }
        LoyaltyStatus.instance.details = null // a previous test's enrolment may still land its member details late
        Message.Attachment.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bpme://bpru_enrolment")))
        app.DeepLinkRouter.route(activity) // as the main activity does on resume
        // The message names the fragment actually shown, so a timeout says where navigation
        // stopped.
        waitFor("enrolment form, was ${shown()}") { shown() is RewardsEnrolmentFragment }
        // Routing consumes the pending link; a non-null id here would mean the form opened some
        // other way.
        assertNull("link taken", Message.Attachment.currentScreenId())
        return shown()!!.requireView()
    }

    private fun fill(form: View, employeeId: String, lastName: String) {
        form.findViewById<EditText>(R.id.text_input_bpru_employee_id).setText(employeeId)
        form.findViewById<EditText>(R.id.text_input_bpru_employee_last_name).setText(lastName)
        form.findViewById<CheckBox>(R.id.cb_privacy_policy_statement).isChecked = true
        form.findViewById<CheckBox>(R.id.cb_terms_and_conditions).isChecked = true
        // Runs work the form posts on the main looper after the edits, so the button state read
        // next is current.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun enrolButton(form: View) = form.findViewById<View>(R.id.btn_bpru_enroll)

    @Test
    fun anEmployeeEnrolsFromTheLinkAndSeesTheSuccessScreen() {
        val form = openForm()
        // With empty fields and unticked consents the button starts disabled.
        assertFalse(enrolButton(form).isEnabled)
        fill(form, "100234", "Joiner")
        assertTrue(enrolButton(form).isEnabled)
        enrolButton(form).performClick()
        waitFor("success screen, was ${shown()}") { shown() is RewardsSuccessFragment }
        // The server table is keyed by the signed-in email and holds the employee id it enrolled.
        assertEquals("100234", ServerState.table("rewards.bpru")["lee.joiner@mail.example"])
    }

    @Test
    fun anEmployeeIdWithLettersIsRefusedByTheClubsRule() {
        val form = openForm()
        fill(form, "10A234", "Joiner")
        // Only the id differs from the happy path, so the letters alone keep the button disabled.
        assertFalse(enrolButton(form).isEnabled)
        assertEquals("Please enter a valid employee ID.",
            form.findViewById<TextInputLayout>(R.id.text_input_layout_bpru_employee_id).error.toString())
    }

    @Test
    fun detailsTheClubDoesNotKnowShowTheErrorAndKeepTheForm() {
        val form = openForm()
        fill(form, "100234", "Smith")
        enrolButton(form).performClick()
        // A lambda, so each call re-reads the shown dialogs and finds the first one with an alert
        // title.
        val title = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }.firstOrNull() }
        waitFor("error dialog") { title() != null }
        assertEquals("Something went wrong", title()!!.text.toString())
        // The refusal leaves the form in place rather than moving on.
        assertTrue(shown() is RewardsEnrolmentFragment)
        // Nothing is stored when the club does not know the details.
        assertTrue(ServerState.table("rewards.bpru").isEmpty())
    }
}
