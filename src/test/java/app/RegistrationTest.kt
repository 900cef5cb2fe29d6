package app

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import o.RegistrationModule
import o.RegistrationPhoneNumberFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import session.HostedLogin
import session.ServerState
import session.letTheSplashRun
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Registration from the landing page's Register button: the details, the mobile number and the code the
 * identity service sent by SMS, the terms, then the account at the server (the local server at id.example) with the
 * accepted terms as its consents; the server e-mails the new user their sign-in link and the flow ends on the "check
 * your inbox" screen. The test begins behind MainActivity's
 * integrity blocks (ShadowMainActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class RegistrationTest {

    private val frameClock = TestScheduler()
    private lateinit var activity: MainActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    @Before
    fun landing() {
        RxJavaPlugins.setComputationSchedulerHandler { frameClock }
        RegistrationModule.instance = null
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        var waited = 0
        while (shown() !is LandingFragment && waited++ < 1000) {
            idle()
            frameClock.advanceTimeBy(42, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        HostedLogin.online(activity)
        // The registration's requests run on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    private fun view(id: Int): View = shown()!!.requireView().findViewById(id)

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    private fun type(id: Int, text: String) {
        val field = view(id) as EditText
        field.setText("")
        text.forEach { field.append(it.toString()) }
        idle()
    }

    private val bar get() = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

    /** The app bar: its title, navigation icon and background; [registerBar] is the one Register shows. */
    private fun appBar() = listOf(bar.title, bar.navigationIcon, bar.background)
    private var registerBar: List<Any?> = emptyList()

    /** Taps the app bar's buttons, as the user would. */
    private fun tapBar() {
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().forEach { it.performClick() }
        idle()
    }

    /** The landing's Register, then the details step: it stays, with the bottom navigation, once the splash's time has run. */
    private fun details(first: String, last: String, email: String) {
        click(R.id.btn_register)
        letTheSplashRun(activity, frameClock)
        registerBar = appBar()
        assertTrue("shown: ${shown()}", shown() is RegistrationDetailsFragment)
        assertEquals(View.VISIBLE, activity.navigationView.visibility)
        type(R.id.first_name_edit_text, first)
        type(R.id.last_name_edit_text, last)
        type(R.id.email_edit_text, email)
        click(R.id.details_continue_button)
    }

    /** The number step: the code goes out by SMS; what it said, from the server's test hook. */
    private fun sendCode(number: String, international: String): String {
        assertTrue("shown: ${shown()}", shown() is RegistrationPhoneNumberFragment)
        type(R.id.enter_number_edit_text, number)
        assertTrue(view(R.id.action_continue_button).isEnabled)
        click(R.id.action_continue_button)
        assertEquals("Check your messages", (view(R.id.top_title) as TextView).text.toString())
        val url = "https://login.example/test/phone-verification?number=" + URLEncoder.encode(international, "UTF-8")
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            return JSONObject(it.body!!.string()).getString("lastCode")
        }
    }

    private fun enterCode(code: String) {
        type(R.id.txt_pin_entry, code)
        click(R.id.action_continue_button)
    }

    private fun dialogMessage(): String {
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.dismiss()
        idle()
        return message
    }

    /** The terms step: the box, then the account is created. */
    private fun acceptTerms() {
        assertTrue("shown: ${shown()}", shown() is o.RegistrationTermsFragment)
        assertFalse(view(R.id.confirm_terms).isEnabled)
        (view(R.id.terms_check_box) as android.widget.CheckBox).isChecked = true
        click(R.id.confirm_terms)
    }

    @Test
    fun registerFromTheLandingPage() {
        details("Robin", "Newman", "robin.newman@mail.example")
        enterCode(sendCode("0412999888", "+61412999888"))
        acceptTerms()
        // The promo code step, skipped.
        assertTrue("shown: ${shown()}", shown() is o.CampaignClassicFragment)
        click(R.id.continue_without_pc)

        val account = ServerState.table("idp.registered")["robin.newman@mail.example"] as Map<*, *>
        assertEquals("Robin", account["firstName"])
        assertEquals("+61412999888", account["phone"])
        assertEquals("3.1", account["termsVersion"])
        val consents = ServerState.table("idp.consents")["robin.newman@mail.example"] as List<*>
        assertEquals(listOf("Terms and Conditions", "Privacy Policy"), consents.map { (it as Map<*, *>)["Type__c"] })
        assertTrue("shown: ${shown()}", shown() is BaseEmailConfirmationFragment<*>)

        // The e-mailed link signs the new account in (the passwordless sign-in's redirect).
        val link = (ServerState.table("idp.outbox")["robin.newman@mail.example"] as Map<*, *>)["link"] as String
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(link).build()).execute().use { it.header("Location")!! }
        assertTrue(PasswordlessRequests.onCallback(android.net.Uri.parse(redirect)))
        controller.pause().resume()
        var waited = 0
        while (o.IdTokenClaims.email(activity) == null && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
        assertEquals("shown: ${shown()}", "robin.newman@mail.example", o.IdTokenClaims.email(activity))

        // The referral code. A code no member has is refused by the loyalty service; a member's gets the card.
        waitFor { shown() is o.CollectionUtils }
        type(R.id.referral_edit_text, "NOPE99")
        click(R.id.confirm_button)
        waitFor { (view(R.id.referral_edit_text_layout) as TextInputLayout).error != null }
        assertEquals(activity.getString(R.string.referral_code_invalid), (view(R.id.referral_edit_text_layout) as TextInputLayout).error.toString())
        type(R.id.referral_edit_text, "JANE24")
        click(R.id.confirm_button)

        // The new account's communication preferences (ConsentPresenterImpl), stored as its consents.
        waitFor { shown() is o.EdgeJson.Event.Consent }
        assertTrue(o.LoyaltyUserManager.storedCard(activity)!!.isNotEmpty())
        (view(R.id.marketing_check_box) as android.widget.CheckBox).isChecked = true
        click(R.id.confirm_button)
        // Then the loyalty programme's terms (CoreConstants' Identity over DatabaseService): accept waits for the box.
        waitFor { shown() is o.CoreConstants.EventDataKeys.Identity }
        assertEquals("email", record("General Marketing")["Channel__c"])
        assertEquals(false, record("Personal Marketing")["Accepted__c"])
        assertFalse(view(R.id.accept_update_button).isEnabled)
        (view(R.id.terms_check_box) as android.widget.CheckBox).isChecked = true
        click(R.id.accept_update_button)
        waitFor { shown() !is o.CoreConstants.EventDataKeys.Identity }
        assertEquals(true, record("General Loyalty")["Accepted__c"])
        assertEquals(true, record("Retail Partner Communications")["Accepted__c"])
        assertNull(RegistrationModule.instance?.registeredEmail)
    }

    private fun record(type: String): Map<*, *> =
        (ServerState.table("idp.consents")["robin.newman@mail.example"] as List<*>).map { it as Map<*, *> }.last { it["Type__c"] == type }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("shown: ${shown()}", done())
    }

    @Test
    fun theTermsStepOpensThePrivacyCollectionNotice() {
        details("Robin", "Newman", "robin.newman@mail.example")
        enterCode(sendCode("0412666555", "+61412666555"))
        assertTrue("shown: ${shown()}", shown() is o.RegistrationTermsFragment)
        click(R.id.privacy_collection_text_view)
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.data?.toString() == "https://content.example/privacy-collection-notice" })
    }

    @Test
    fun backOnTheNumberStepStartsTheRegistrationAgain() {
        details("Robin", "Newman", "robin.newman@mail.example")
        assertTrue("shown: ${shown()}", shown() is RegistrationPhoneNumberFragment)
        // The system back, as the platform delivers it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue("shown: ${shown()}", shown() is RegistrationDetailsFragment)
        assertNull(RegistrationModule.instance!!.pendingSession)
        assertEquals("", (view(R.id.first_name_edit_text) as EditText).text.toString())
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun backFromTheCodeStepTheNumberSentCanBeSentAgain() {
        details("Robin", "Newman", "robin.newman@mail.example")
        sendCode("0412777333", "+61412777333")
        // The system back on the code step: the number step again, with the number sent.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("0412777333", (view(R.id.enter_number_edit_text) as EditText).text.toString())
        assertTrue(view(R.id.action_continue_button).isEnabled)
    }

    @Test
    fun theFirstStepAgainHasTheAppBarRegisterGivesIt() {
        details("Robin", "Newman", "robin.newman@mail.example")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue("shown: ${shown()}", shown() is RegistrationDetailsFragment)
        // Nothing of the number step (its screen gone) is left on the bar: not its close icon, nor its click under an
        // icon a later screen shows.
        tapBar()
        assertEquals(registerBar, appBar())
        bar.setNavigationIcon(R.drawable.ic_back)
        tapBar()
        assertTrue("shown: ${shown()}", shown() is RegistrationDetailsFragment)
    }

    @Test
    fun wrongDetailsAWrongCodeAndATakenEmailAreRefused() {
        // An empty name and an address that is not one: each field says so, and the step stays.
        details("", "Citizen", "jane.citizen@")
        assertEquals(activity.getString(R.string.registration_first_name_error),
            (view(R.id.first_name_edit_text_layout) as TextInputLayout).error.toString())
        assertEquals(activity.getString(R.string.registration_email_error),
            (view(R.id.email_edit_text_layout) as TextInputLayout).error.toString())
        type(R.id.first_name_edit_text, "Jane")
        type(R.id.email_edit_text, "jane.citizen@mail.example")
        click(R.id.details_continue_button)

        val code = sendCode("412555000", "+61412555000")
        enterCode(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertEquals("The verification code entered is incorrect. Please enter the correct code or re-send a verification code.",
            dialogMessage())

        // The right code, then the terms: the service refuses the registration, whose e-mail an account has.
        enterCode(code)
        acceptTerms()
        assertEquals("Sorry, something went wrong. Please try again.", dialogMessage())
        assertNull(ServerState.table("idp.registered")["jane.citizen@mail.example"])
        assertFalse(shown() is BaseEmailConfirmationFragment<*>)
    }
}
