// J61's test, waiting for the delete account screen to join the build (o/BasicAsyncNetwork.kt and
// o/DeleteAccountPresenterImpl.kt need o/PaymentApiCalls.kt in the build, plus PaymentApiCalls.getPaymentSingle() =
// deleteUserAccount()). Then it moves to src/test/java/o/. It passed against a local stand-in of those calls.
package o

import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import app.LandingFragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J61: a signed-in user deletes the account (Settings' delete account row opens the screen in the main activity),
 * behind MainActivity's check (ShadowMainActivity). The user signs in at the local server as the app's sign-in does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class], instrumentedPackages = ["app."])
class DeleteAccountTest {

    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private lateinit var activity: MainActivity

    @Before
    fun onTheLandingPage() {
        val frames = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { frames }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("landing shown") { frames.advanceTimeBy(42, TimeUnit.MILLISECONDS); shown() is LandingFragment }
        RxJavaPlugins.reset()
    }

    private fun signIn(email: String, password: String) =
        SignInSession.signIn(activity, code(email, password)!!).blockingGet()

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
    }

    /** The hosted login page's form post: the redirect's code, or null when the sign-in is refused. */
    private fun code(email: String, password: String): String? {
        val form = FormBody.Builder().add("username", email).add("password", password)
            .add("redirect_uri", activity.getString(R.string.forgerock_oauth_redirect_uri)).build()
        val url = "https://auth.example/am/oauth2/realms/root/realms/bravo/authorize"
        http.newCall(Request.Builder().url(url).post(form).build()).execute().use {
            return it.header("Location")!!.substringAfter("code=", "").ifEmpty { null }
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun openAndConfirm(word: String): android.view.View {
        activity.showFragment(DeleteAccountFragment.newInstance(), true, false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.confirmation_text).setText(word)
        return activity.findViewById(R.id.delete_account_confrimation_button)
    }

    @Test
    fun theAccountIsDeletedAtTheServerAndTheUserSignedOut() {
        signIn("alex.leaving@mail.example", "Goodbye-2025")
        val confirm = openAndConfirm("BPME")
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        waitFor("signed out on the landing page") { shown() is LandingFragment }
        assertFalse(activity.getAppPreferences().contains("login_bp_me_access_token_response"))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("We have received your request. Your account will be deleted within 30 days and we have sent you an email about it.",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Gone at the server: signing in with it again is refused.
        assertEquals(null, code("alex.leaving@mail.example", "Goodbye-2025"))
    }

    @Test
    fun onlyTheConfirmationWordEnablesDeletionAndARefusedDeletionKeepsTheSession() {
        signIn("jane.citizen@mail.example", "Fuel-up-2024")
        val confirm = openAndConfirm(" bpme")
        assertFalse(confirm.isEnabled)
        activity.findViewById<EditText>(R.id.confirmation_text).setText("bpme")
        assertTrue(confirm.isEnabled)

        // Sent without the sign-in's token, the deletion is refused: loading ends and the user stays signed in.
        FRUser.saveToken(null)
        confirm.performClick()
        val loading = shown()!!.requireView().findViewById<android.view.View>(R.id.loading)
        waitFor("loading stopped") { loading.visibility != android.view.View.VISIBLE }
        assertTrue(shown() is DeleteAccountFragment)
        assertTrue(activity.getAppPreferences().contains("login_bp_me_access_token_response"))
        assertTrue(code("jane.citizen@mail.example", "Fuel-up-2024") != null)
    }
}
