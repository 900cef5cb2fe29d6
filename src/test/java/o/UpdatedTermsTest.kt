package o

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.IDTokenCustomAttributes
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.forgerock.android.auth.FRUser
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin
import session.ServerState

/**
 * Updated terms, behind MainActivity's integrity blocks (ShadowMainActivity): after the sign-in, a user whose ID
 * token names newer terms than the ones accepted at the identity service (the local server) is asked to accept them;
 * accepting stores the new version there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class UpdatedTermsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Before
    fun freshConsents() {
        // Each test starts from data.json's consent records (the server keeps what a test sent for the run).
        ServerState.table("idp.consents").clear()
        // The sign-in happens once the start is over (the splash hands over to the landing page).
        waitFor { shown() is app.LandingFragment }
    }

    @After
    fun reset() {
        stopKoin()
        UpdatedTermsCheck.pending = null
        FRUser.saveToken(null)
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /** The last alert shown (the home's verification dialog is none: it has no message). */
    private fun error() = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<TextView>(android.R.id.message) != null }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun acceptedVersion(email: String, type: String): Any? =
        (ServerState.table("idp.consents")[email] as List<*>?)?.map { it as Map<*, *> }
            ?.single { it["Type__c"] == type }?.get("Version__C")

    /** The app's sign-in; after it the check runs (ProfileManager) and the screen shows. */
    private fun signInAndShowTerms(email: String, password: String): View {
        HostedLogin.signIn(activity, email, password)
        waitFor { shown() is UpdatedTermsConditionsFragment }
        return (shown() as UpdatedTermsConditionsFragment).requireView()
    }

    @Test
    fun newerTermsAreShownAfterSignInAndAcceptingStoresThemAtTheServer() {
        val sam = "sam.driver@mail.example"
        val view = signInAndShowTerms(sam, "Road-trip-77")
        val accept = view.findViewById<Button>(R.id.accept_update_button)
        assertEquals(View.GONE, view.findViewById<View>(R.id.privacy_check_box).visibility)
        assertFalse(accept.isEnabled)

        view.findViewById<CheckBox>(R.id.terms_check_box).performClick()
        assertTrue(accept.isEnabled)
        accept.performClick()
        waitFor { shown() !is UpdatedTermsConditionsFragment }

        assertEquals("3.1", acceptedVersion(sam, UpdatedTermsCheck.TERMS))
        assertEquals("2.4", acceptedVersion(sam, UpdatedTermsCheck.PRIVACY))
        assertNull(UpdatedTermsCheck.check(activity).blockingGet().termsVersion)
    }

    @Test
    fun aNewerPrivacyPolicyNeedsItsOwnTickAndAnUpToDateUserSeesNothing() {
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        assertFalse(UpdatedTermsCheck.check(activity).blockingGet().any)
        // Her ID token's attributes keep her Salesforce id through a parcel (an intent's extra).
        val parcel = android.os.Parcel.obtain()
        IdTokenClaims.customAttributes(activity)!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals("0035g00000JaneAAA", IDTokenCustomAttributes.CREATOR.createFromParcel(parcel).salesforceId)

        val view = signInAndShowTerms("kim.walker@mail.example", "Sunny-days-5")
        val accept = view.findViewById<Button>(R.id.accept_update_button)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.privacy_check_box).visibility)
        view.findViewById<CheckBox>(R.id.terms_check_box).performClick()
        assertFalse(accept.isEnabled)
        view.findViewById<CheckBox>(R.id.privacy_check_box).performClick()
        assertTrue(accept.isEnabled)
    }

    @Test
    fun acceptingWithoutALiveSignInIsRefusedAndTheScreenStays() {
        val sam = "sam.driver@mail.example"
        val view = signInAndShowTerms(sam, "Road-trip-77")
        // The sign-in service no longer knows the session's token.
        ServerState.table("auth.tokens").remove(AccessTokenReader.read(activity)!!.accessToken)
        view.findViewById<CheckBox>(R.id.terms_check_box).performClick()
        view.findViewById<Button>(R.id.accept_update_button).performClick()
        // Sam's address is unverified: the home's verification dialog may stand; the error is the other one.
        waitFor { error() != null }

        val message = error()!!.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(activity.getString(R.string.updated_terms_error), message)
        assertTrue(shown() is UpdatedTermsConditionsFragment)
        assertEquals("3.0", acceptedVersion(sam, UpdatedTermsCheck.TERMS))
    }
}
