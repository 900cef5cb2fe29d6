/*
 * Writes a temporary flags file that turns the delete-account flag on and names it in a system
 * property, builds the activity, signs in, and clicks through the bottom navigation's more item,
 * the settings row and the delete row, waiting for each fragment in turn. On the deletion screen
 * it checks the confirm button's enabled state for two inputs, then confirms. After that it checks
 * that the user is on the landing screen, that the stored token is gone, what the dialog says, and
 * that the server now refuses the same credentials. Reset clears the property and stops Koin, so
 * later tests read no flags file.
 */
package o

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.LandingFragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.settingslibrary.ui.customviews.MoreItemView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import session.waitFor
import java.io.File

/**
 * A signed-in user deletes the account from Settings' delete account row (flag enable-delete-account-flow), behind
 * MainActivity's and MoreFragment's integrity blocks. Only the confirmation word enables the deletion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowMoreFragment::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class DeleteAccountTest {

    @After
    fun reset() {
        stopKoin()
        // Without this, activities built in later tests would still read this test's flags file.
        System.clearProperty("launchdarkly.flags.file")
    }

    /** The screen the sign-in's second showing brings (its splash plays on real time) has come: at most 3 s. */
    private fun settle() = repeat(150) {
        // Each round advances the looper's clock by 16 ms and sleeps 20 ms of real time: 150
        // rounds give 2.4 s of looper time against about 3 s of wall time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(20)
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /** The sign-in service's form post answers a code only for an account it has. */
    private fun signInRefused(email: String, password: String): Boolean {
        // Posts the same username and password fields a sign-in form would send to the authorize
        // endpoint.
        val form = FormBody.Builder().add("username", email).add("password", password).build()
        val url = "https://auth.example/am/oauth2/realms/root/realms/bravo/authorize"
        // Redirects are not followed, so the first answer's Location header can be read. A missing
        // header counts as refused, and so does one without a code parameter.
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(url).post(form).build())
            .execute().use { return !(it.header("Location") ?: "").contains("code=") }
    }

    @Test
    fun theAccountIsDeletedAtTheServerAndTheUserSignedOut() {
        // deleteOnExit removes the file only when the JVM ends, not at the end of the test.
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"enable-delete-account-flow": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags.file", flags.path)
        // The activity is built only after the property is set, so the flags can be read from the
        // file during its start-up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.signIn(activity, "alex.leaving@mail.example", "Goodbye-2025")
        settle()
        activity.navigationView.findViewById<View>(R.id.navigation_more).performClick()
        waitFor("more") { activity.shown() is MoreFragment<*> }
        // The settings row is a MoreItemView; the click goes to its inner item view rather than to
        // the row itself.
        activity.shown()!!.requireView().findViewById<MoreItemView>(R.id.settings).findViewById<View>(R.id.item).performClick()
        waitFor("settings") { activity.shown() is SettingsFragment }
        activity.shown()!!.requireView().findViewById<View>(R.id.delete_bp_account_button).performClick()
        waitFor("delete account") { activity.shown() is DeleteAccountFragment }

        val field = activity.findViewById<EditText>(R.id.confirmation_text)
        val confirm = activity.findViewById<View>(R.id.delete_account_confrimation_button)
        // A leading space with lower case keeps the button disabled, while the upper-case word
        // alone enables it. As these two cases show, no trimming or case folding is applied before
        // the comparison.
        field.setText(" bpme")
        assertFalse(confirm.isEnabled)
        field.setText("BPME")
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        waitFor("signed out on the landing page") { activity.shown() is LandingFragment }
        // The access-token entry has left the app's preferences, so the sign-out removed the
        // stored session.
        assertFalse(activity.getAppPreferences().contains("login_bp_me_access_token_response"))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("We have received your request. Your account will be deleted within 30 days and we have sent you an email about it.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The credentials that signed in at the start no longer receive a code, so the account is
        // gone at the server.
        assertTrue(signInRefused("alex.leaving@mail.example", "Goodbye-2025"))
    }
}
