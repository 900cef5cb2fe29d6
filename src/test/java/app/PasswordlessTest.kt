package app

import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import o.AccessTokenReader
import o.IdTokenClaims
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.forgerock.android.auth.FRUser
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import session.HostedLogin
import session.ServerState

/**
 * Passwordless sign-in, behind MainActivity's integrity blocks (ShadowMainActivity): the More tab's item sends the
 * e-mail through the identity service (the local server) and the "check your inbox" screen shows; the e-mail's link
 * comes back through the oauth2callback host and the sign-in goes on with its code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class PasswordlessTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val email = "jane.citizen@mail.example"
    private val password = "Fuel-up-2024"

    @Before
    fun pastTheSplash() {
        // The screens open once the start is over (the splash hands over to the landing page).
        waitFor { shown() is LandingFragment }
    }

    @After
    fun reset() {
        stopKoin()
        FlowCoordinator.instance = null
        FRUser.saveToken(null)
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the More tab's "passwordless" item runs (MoreFragment: reRequestPasswordless, openPasswordlessToken). */
    private fun tapPasswordlessItem(): () -> Throwable? {
        var refused: Throwable? = null
        PasswordlessRequests.reRequestPasswordless(activity, {}, { address, _ ->
            activity.showFragment(AuthNavigator.instance.buildFragment(address, true, false, ""), true, false, TransitionType.SLIDE_RIGHT)
        }, { refused = it })
        return { refused }
    }

    @Test
    fun thePasswordlessItemSendsTheEmailAndShowsTheCheckYourInboxScreen() {
        HostedLogin.signIn(activity, email, password)
        val refused = tapPasswordlessItem()
        waitFor { shown() is EmailConfirmationFragment || refused() != null }
        assertEquals(null, refused())
        val view = (shown() as EmailConfirmationFragment).requireView()
        assertEquals(activity.getString(R.string.passwordless_check_email_description, email),
            view.findViewById<TextView>(R.id.check_email_description).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.email_screen_button_layout).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.resend_email_cip).visibility)
        val sent = ServerState.table("idp.outbox")[email] as Map<*, *>
        assertEquals(PasswordlessRequests.RETURN_APP, sent["returnApp"])
    }

    @Test
    fun theEmailsLinkComesBackThroughOauth2callbackAndTheSignInGoesOnWithItsCode() {
        HostedLogin.signIn(activity, email, password)
        val before = AccessTokenReader.read(activity)!!.accessToken
        tapPasswordlessItem()
        waitFor { shown() is EmailConfirmationFragment }
        val link = (ServerState.table("idp.outbox")[email] as Map<*, *>)["link"] as String

        // The user opens the link: the identity service answers with the sign-in's redirect and a code.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(link).build()).execute().use { it.header("Location")!! }
        val callback = Uri.parse(redirect)
        assertFalse(PasswordlessRequests.onCallback(callback.buildUpon().clearQuery().appendQueryParameter("code", "x").build()))
        assertTrue(PasswordlessRequests.onCallback(callback))
        controller.pause().resume()

        // The "check your inbox" screen goes on in the login screen, which signs in with the code: a new session and
        // the signed-in screen.
        waitFor { AccessTokenReader.read(activity)?.accessToken != before && shown() is LandingFragment }
        assertEquals(email, IdTokenClaims.email(activity))
        assertEquals(FRUser.getCurrentUser()!!.read.write().value, AccessTokenReader.read(activity)!!.accessToken)
    }

    @Test
    fun anAddressTheServiceRefusesShowsItsMessage() {
        activity.showFragment(AuthNavigator.instance.buildFragment("jane.citizen@", true, false, ""), true, false, TransitionType.NONE)
        shadowOf(Looper.getMainLooper()).idle()
        val resend = (shown() as EmailConfirmationFragment).requireView().findViewById<TextView>(R.id.resend_email_cip)
        val text = resend.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(resend)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }

        assertEquals("Please enter a valid email address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(ServerState.table("idp.outbox").containsKey("jane.citizen@"))
    }
}
