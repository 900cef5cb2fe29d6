package o

import android.os.Looper
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import app.TransitionType
import com.bp.mobile.bpme.aus.R
import com.google.android.material.switchmaterial.SwitchMaterial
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
import session.ServerState
import session.HostedLogin

/**
 * Communication preferences, behind MainActivity's integrity blocks (ShadowMainActivity): a signed-in user's
 * consents at the identity service (the local server) show on the screen; a changed switch is stored there when the
 * user leaves, and a save the server refuses keeps the screen with its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class CommunicationPreferencesTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Before
    fun start() {
        ServerState.table("idp.consents").clear()
        waitFor { shown() is app.LandingFragment }
    }

    @After
    fun reset() {
        stopKoin()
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

    private fun record(email: String, type: String): Map<*, *>? =
        (ServerState.table("idp.consents")[email] as List<*>?)?.map { it as Map<*, *> }?.singleOrNull { it["Type__c"] == type }

    /** Signs [email] in (the app's own sign-in), reads the user's consents as the sign-in does, then opens the screen as Settings does. */
    private fun open(email: String, password: String): CommunicationFragment {
        if (IdTokenClaims.email(activity) != email) {
            HostedLogin.signIn(activity, email, password)
            // The sign-in's own check shows the updated terms screen (Sam's are older) before the test moves on.
            if (UpdatedTermsCheck.check(activity).blockingGet().any) waitFor { shown() is UpdatedTermsConditionsFragment }
        }
        UpdatedTermsCheck.check(activity).blockingGet()
        HostNavigator().navigate(CommunicationFragment(), true, false, TransitionType.SLIDE_RIGHT)
        waitFor { shown() is CommunicationFragment }
        return shown() as CommunicationFragment
    }

    private fun switch(screen: CommunicationFragment, id: Int) = screen.requireView().findViewById<SwitchMaterial>(id)

    @Test
    fun theUsersConsentsShowAndAChangeIsStoredAtTheServerBeforeTheMobileNumberScreen() {
        val jane = "jane.citizen@mail.example"
        val screen = open(jane, "Fuel-up-2024")
        assertTrue(switch(screen, R.id.bp_reward_communication).isChecked)
        assertFalse(switch(screen, R.id.bp_product_and_service_communication).isChecked)
        assertFalse(switch(screen, R.id.bp_airline_partner_communication).isChecked)

        for (id in listOf(R.id.bp_product_and_service_communication, R.id.bp_communication, R.id.bp_sms_channel, R.id.bp_marketing_email_channel)) {
            switch(screen, id).isChecked = true
        }
        screen.requireView().findViewById<TextView>(R.id.update_phone_number_text).performClick()
        waitFor { shown() is PhoneNumberFragment }

        assertTrue(shown() is PhoneNumberFragment)
        val products = record(jane, "BP Product & Services Communications")!!
        assertEquals(true, products["Accepted__c"])
        assertEquals("sms;email", products["Channel__c"])
        assertEquals("sms;email", record(jane, "General Marketing")!!["Channel__c"])
        assertEquals(false, record(jane, "Airline Partner Communications")!!["Accepted__c"])
    }

    @Test
    fun leavingWithoutAChangeSendsNothingAndARefusedSaveKeepsTheScreen() {
        val sam = "sam.driver@mail.example"
        var screen = open(sam, "Road-trip-77")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shown() !is CommunicationFragment }
        assertEquals(null, record(sam, "General Marketing"))

        screen = open(sam, "Road-trip-77")
        ServerState.table("auth.tokens").remove(AuthApi().fetchAccessToken(activity).blockingGet().accessToken)
        switch(screen, R.id.bp_retail_channel).isChecked = true
        activity.onBackPressedDispatcher.onBackPressed()
        // Sam's address is unverified: the home's verification dialog may stand; the error is the other one.
        waitFor { error() != null }

        val message = error()!!.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("Sorry, we could not store your preferences at this time. Please try again later.", message)
        assertTrue(shown() is CommunicationFragment)
        assertEquals(null, record(sam, "Retail Partner Communications"))
    }
}
