/*
 * Drives the phone-number change through the real screens under Robolectric and checks each result
 * against the local verification server's test hook. started builds MainActivity with computation
 * work frozen on a TestScheduler and IO work run inline, so requests finish on the test thread and
 * idle() then delivers their results to the views. reset undoes those hooks, the flags file
 * property and the Koin container, so the next test starts fresh. The screen tests find fields by
 * id in whatever fragment shown() returns, and each input or click has to be followed by idle()
 * before its effect can be seen. The presenter test records calls on a reflective proxy instead of
 * a real view.
 */
package app

import android.os.Looper
import android.widget.EditText
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import o.PhoneNumberFragment
import o.VerifyPhoneFragment
import o.getAppPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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
import session.HostedLogin
import java.io.File

/**
 * A signed-in user verifies a new mobile number with the code the phone verification service
 * (the local server at https://login.example/) sent to it. The test begins behind MainActivity's
 * integrity blocks (ShadowMainActivity); the user signs in with an account of the local server's data (HostedLogin).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class VerifyPhoneTest {

    private lateinit var activity: MainActivity

    @Before
    fun started() {
        // The splash's frame clock stands still; requests run on the test's thread.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // setup() takes the activity through create, start and resume. The scheduler handlers must
        // be set before this line, so the work the activity schedules as it starts already uses
        // them.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The device is online.
        HostedLogin.online(activity)
    }

    @After
    fun reset() {
        // Only the grouping test sets this property, but it is cleared after every test so no
        // flags file carries over.
        System.clearProperty("launchdarkly.flags.file")
        // Stopping the container lets the next test's activity start its own.
        stopKoin()
        // Restores RxJava's default schedulers for test classes that run later.
        RxJavaPlugins.reset()
    }

    /**
     * Runs the main-looper tasks that are due now. This is how the results of clicks and requests
     * reach the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! fails the test at once if the navigation container holds no fragment.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!

    /** Settings' "update phone" shows the mobile number screen. */
    private fun openUpdatePhone(): EditText {
        // Opens the number screen directly rather than through the settings menu.
        activity.showFragment(PhoneNumberFragment(), true, false)
        idle()
        return shown().requireView().findViewById(R.id.edit_text_phone_number)
    }

    /**
     * Clears the field, then appends one character at a time so text watchers see each keystroke.
     * The grouping test depends on this: 0412345678 becomes 0 412 345 678.
     */
    private fun type(field: EditText, text: String) {
        field.setText("")
        text.forEach { field.append(it.toString()) }
        idle()
    }

    /** What the SMS would have told the user, from the server's test hook. */
    private fun sentTo(number: String): JSONObject {
        // The number is URL-encoded so its leading + reaches the server as a plus and not as a
        // space.
        val url = "https://login.example/test/phone-verification?number=" + java.net.URLEncoder.encode(number, "UTF-8")
        // use closes the response after the body is parsed. Callers read lastCode and verified
        // from the resulting JSON.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** Another code of the same length: each digit one up. */
    private fun wrong(code: String) = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneVerifiesTheNewNumber() {
        // Jane's number is the account's at the sign-in service.
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val number = openUpdatePhone()
        val sendCode = shown().requireView().findViewById<android.view.View>(R.id.continue_button)
        // The field opens with the account's stored number, in the screen's grouped form.
        assertEquals("0 400 111 222", number.text.toString())
        type(number, "12345")
        // Five digits are too few, so sending stays disabled.
        assertFalse(sendCode.isEnabled)
        type(number, "0412345678")
        assertTrue(sendCode.isEnabled)
        sendCode.performClick()
        idle()

        val codeScreen = shown() as VerifyPhoneFragment
        val view = codeScreen.requireView()
        // The screen shows the number in international form: the leading 0 of 0412345678 becomes
        // +61.
        assertEquals("Enter the code we sent by SMS to +61412345678.", view.findViewById<android.widget.TextView>(R.id.info_text_label).text)
        // lastCode is the code the server would have sent by SMS to this number.
        val code = sentTo("+61412345678").getString("lastCode")
        val codeField = view.findViewById<EditText>(R.id.verify_code_edit_text)
        val verify = view.findViewById<android.view.View>(R.id.confirm_button_verify_phone)

        // wrong keeps the length and only shifts digits, e.g. 1290 becomes 2301. The refusal must
        // therefore come from the digits, not a length check.
        type(codeField, wrong(code))
        verify.performClick()
        idle()
        assertEquals(activity.getString(R.string.verify_phone_invalid_code),
            view.findViewById<TextInputLayout>(R.id.verify_code_edit_text_layout).error.toString())
        // The server must not mark the number verified after a wrong code.
        assertFalse(sentTo("+61412345678").getBoolean("verified"))

        type(codeField, code)
        verify.performClick()
        idle()
        assertTrue(sentTo("+61412345678").getBoolean("verified"))
        // The user info is read back from preferences as JSON, to see that the app stored the new
        // number and its verified state.
        val user = Gson().fromJson(activity.getAppPreferences().getString("user_info", null), BPmeUserInfo::class.java)
        assertEquals("+61412345678", user.phoneNumber)
        assertTrue(user.isPhoneVerified)
        // The code screen and the number screen closed.
        assertFalse(shown() is VerifyPhoneFragment || shown() is PhoneNumberFragment)
    }

    @Test
    fun withPhoneNumberUpdatesOnTheNumberIsWrittenInGroupsAsItIsTyped() {
        // The flags file turns enable-phone-number-updates on for this test only; reset clears the
        // property afterwards.
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"enable-phone-number-updates\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        // Pat's account has no mobile number.
        HostedLogin.signIn(activity, "pat.nophone@mail.example", "No-number-4")
        val number = openUpdatePhone()
        assertEquals("", number.text.toString())
        type(number, "0412345678")
        // The digits are regrouped as 1-3-3-3 while they are typed.
        assertEquals("0 412 345 678", number.text.toString())
        assertTrue(shown().requireView().findViewById<android.view.View>(R.id.continue_button).isEnabled)
    }

    @Test
    fun theRegistrationPresenterSignsInOnlyWithTheRightCode() {
        val calls = ArrayList<String>()
        // The proxy implements PresenterView by recording each method's name with its arguments in
        // brackets, e.g. setMaxLength(10). Calls without arguments are recorded by bare name.
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(o.PresenterView::class.java)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
            null
        } as o.PresenterView
        // An anonymous subclass makes the base presenter instantiable; the lambda always supplies
        // 0412000111.
        val presenter = object : o.VerifyPhonePresenterBase(activity, view, { "0412000111" }, o.ProductionSchedulerProvider.getInstance()) {}
        presenter.updateMaxLength("0412000111")
        presenter.sendVerificationCode("0412000111", "+61")
        idle()
        // The call list is the failure message, so a failed assertion shows every recorded call.
        assertTrue(calls.toString(), calls.containsAll(listOf("setMaxLength(10)", "onCodeSent")))
        val code = sentTo("+61412000111").getString("lastCode")

        calls.clear()
        presenter.verifyCode("0412000111", "+61", wrong(code))
        idle()
        // startsWith is used because the recorded error call carries the message together with any
        // other arguments.
        assertTrue(calls.toString(), calls.any { it.startsWith("showErrorDialog(Incorrect verification code") })
        assertFalse(calls.contains("onLoginSuccess"))

        presenter.verifyCode("0412000111", "+61", code)
        idle()
        assertTrue(calls.toString(), calls.contains("onLoginSuccess"))
        // The holder keeps the national number without its leading 0.
        assertEquals("412000111", o.PhoneNumberHolder.instance!!.phoneNumber)
    }
}
