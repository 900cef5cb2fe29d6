package app

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bp.mobile.bpme.aus.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.OkHttpClient
import okhttp3.Request
import o.ComposeHomeFragment
import o.getAppPreferences
import o.HomeVersions
import o.VerifyAccountDialog
import org.forgerock.android.auth.FRUser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import session.HostedLogin
import session.ServerState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import androidx.fragment.app.DialogFragment
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * With the flag enable-homescreen-v2 on, a user who signs in (landing, hosted login page, served by the
 * local server) sees the Compose home (BaseHomeFragment); an address still unverified is offered the verification
 * e-mail dialog, whose resend reaches the e-mail verification service. Begins behind MainActivity's integrity blocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowVerifyAccountDialog::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class ComposeHomeTest {

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * Lifecycle's AndroidViewModelFactory is one per JVM and keeps the application it was first made with: the home's
     * view model (an AndroidViewModel) would get an earlier test's application, with its preferences (the device key's
     * state, the new-feature dialogs seen) and its signed-in user. Each test's view models get this test's application.
     */
    @Before
    fun viewModelsOfThisTestsApplication() {
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun reset() {
        // The home leaves (its connectivity listener and its composition go with it).
        controller?.pause()?.stop()?.destroy()
        // Compose's main dispatcher (one per JVM) posts its work once and waits for it to run: it runs before the next
        // test's main looper starts empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The new-feature dialogs a user has seen stay in the app's preferences: each test's user has seen none.
        RuntimeEnvironment.getApplication().getAppPreferences().edit().remove("new_feature_dialog").remove(TrackingChoice.KEY).commit()
        // So does the device key's state (app_bss_status).
        RuntimeEnvironment.getApplication().getSharedPreferences(o.PaymentNavigator.STATUS_PREFS, 0).edit().clear().commit()
        System.clearProperty("launchdarkly.flags.file")
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        FRUser.saveToken(null)
        ServerState.table("idp.consents").clear()
        ServerState.table("content.unavailable").clear()
        ServerState.table("home.unavailable").clear()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /** From the start: the landing, then the app's hosted login (HostedLogin) as the other signed-in tests make it. */
    private fun signIn(activity: MainActivity, email: String, password: String) {
        val frames = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { frames }
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("landing shown") { frames.advanceTimeBy(42, TimeUnit.MILLISECONDS); shown() is LandingFragment }
        RxJavaPlugins.reset()
        HostedLogin.signIn(activity, email, password)
        // Sam accepted older terms (data.json): the newer ones come first, and once accepted the home.
        waitFor("terms shown") { shown() is o.UpdatedTermsConditionsFragment }
        shown()!!.requireView().findViewById<android.view.View>(R.id.terms_check_box).performClick()
        shown()!!.requireView().findViewById<android.view.View>(R.id.accept_update_button).performClick()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The home's text under a test tag. */
    private fun text(home: ComposeHomeFragment, tag: String): String? {
        val root = ((home.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        return nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    }

    /** What the e-mail would have told the user, from the server's test hook. */
    private fun emailsSentTo(email: String): Int {
        val url = "https://login.example/test/email-verification?email=$email"
        return OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { JSONObject(it.body!!.string()).getInt("sent") }
    }

    @Test
    fun anUnverifiedUserSeesTheComposeHomeAndResendsTheVerificationEmail() {
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"enable-homescreen-v2\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        signIn(activity, "sam.driver@mail.example", "Road-trip-77")
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        // The signed-in screen replaces the earlier ones in one step (main's replaceFragment): it shows once.
        waitFor("Compose home shown, was ${shown()}") { shown() is ComposeHomeFragment }
        val home = shown() as ComposeHomeFragment
        fun home() = home

        waitFor("greeting shown") { text(home(), "testTag_home_user_name") == "Sam" && text(home(), "testTag_home_greetings_message") != "" }
        // The greeting is the CMS's: the home_screen image banner's message for this hour (data.json).
        assertEquals(bannerGreeting(), text(home(), "testTag_home_greetings_message"))
        // Sam has no payment method and no rewards card (data.json's home section): the tiles say so.
        waitFor("add-payment tile shown") { text(home(), "testTag_home_tile_title_add_payment") == "Add a payment method" }
        waitFor("rewards card shown") { text(home(), "testTag_home_rewards_title") == "Enable BP Rewards" }
        // The CMS's tiles for the home (data.json's home_screen tiles container) follow.
        waitFor("CMS tile shown") { text(home(), "testTag_home_cms_tile_title") == "Double points this weekend" }

        // The CMS's new-feature dialog for this version (data.json) shows.
        fun featureDialog() = home().childFragmentManager.findFragmentByTag(o.GenericDialogueFragment.TAG) as DialogFragment?
        waitFor("new-feature dialog shown") { featureDialog()?.dialog?.isShowing == true }
        assertEquals("New: pay at the pump", featureDialog()!!.requireArguments().getString("title"))
        featureDialog()!!.dismiss()

        // Sam's address waits for its verification: the home offers the dialog.
        fun dialog() = home().childFragmentManager.findFragmentByTag("EmailVerificationBenefitsDialogFragment") as VerifyAccountDialog?
        waitFor("verification dialog shown") { dialog()?.view != null }
        val resend = dialog()!!.requireView().findViewById<android.view.View>(R.id.resend_email_button)
        resend.performClick()
        waitFor("resend confirmed") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        assertEquals(1, emailsSentTo("sam.driver@mail.example"))
        ShadowDialog.getLatestDialog().dismiss()

        // Asking again at once is refused by the service, and the dialog says why.
        resend.performClick()
        waitFor("refusal shown") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message) != null } == true
        }
        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.startsWith("We have just sent you an email"))
        assertEquals(1, emailsSentTo("sam.driver@mail.example"))
    }

    /** The message of data.json's home_screen banner for this hour (the first whose hours hold it). */
    private fun bannerGreeting(): String {
        val banner = JSONObject(File("stubs/server/data.json").readText()).getJSONObject("content")
            .getJSONArray("imageBannerCollection").getJSONObject(0)
        assertEquals("home_screen", banner.getString("screenName"))
        val messages = banner.getJSONObject("greetingMessagesListCollection").getJSONArray("items")
        val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
        return (0 until messages.length()).map { messages.getJSONObject(it) }
            .first { hour in it.getInt("startTime")..it.getInt("endTime") }.getString("text")
    }

    @Test
    fun whenTheContentServiceFailsTheHomeGreetsWithTheBannersDefaults() {
        ServerState.table("content.unavailable")["getImageBanner"] = true
        ServerState.table("content.unavailable")["getTilesContainer"] = true
        ServerState.table("home.unavailable")["rewards"] = true
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"enable-homescreen-v2\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        signIn(activity, "sam.driver@mail.example", "Road-trip-77")
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("Compose home shown, was ${shown()}") { shown() is ComposeHomeFragment }
        val home = shown() as ComposeHomeFragment
        waitFor("greeting shown") { text(home, "testTag_home_user_name") == "Sam" && text(home, "testTag_home_greetings_message") != "" }
        val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
        val expected = if (hour < 12) "Good morning" else if (hour < 18) "Good afternoon" else "Good evening"
        assertEquals(expected, text(home, "testTag_home_greetings_message"))
        // A failed tiles answer shows no CMS tiles (the home asked: the view model holds an empty list).
        waitFor("tiles answered") { androidx.lifecycle.ViewModelProvider(home)[o.HomeViewModel::class.java].cmsTiles.value != null }
        assertNull(text(home, "testTag_home_cms_tile_title"))
        // A refused rewards answer: the rewards card says it could not load them.
        waitFor("rewards error shown") { text(home, "testTag_home_rewards_title") == "We couldn't load your rewards" }
    }

    /** The semantics nodes of the Compose windows that show (the home's dialogs). */
    private fun dialogNodes(): List<SemanticsNode> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog ->
        fun roots(v: android.view.View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        roots(dialog.window!!.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test
    fun theComposeHomeOfAMemberShowsTheirPointsAndFuelCardTileAndStoresTheTrackingChoice() {
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"enable-homescreen-v2\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val frames = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { frames }
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("landing shown") { frames.advanceTimeBy(42, TimeUnit.MILLISECONDS); shown() is LandingFragment }
        RxJavaPlugins.reset()
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        waitFor("Compose home shown, was ${shown()}") { shown() is ComposeHomeFragment }
        val home = shown() as ComposeHomeFragment

        // Jane's rewards (1840 points) and her fuel card without its extra security (data.json); she has cards.
        waitFor("rewards card shown") { text(home, "testTag_home_rewards_title") == "1840 BP Points" }
        waitFor("secure fuel card tile shown") { text(home, "testTag_home_tile_title_secure_fuel_card") == "Secure your fuel card" }
        assertNull(text(home, "testTag_home_tile_title_add_payment"))

        // She has not chosen about activity tracking: the home asks, and her choice is kept.
        waitFor("tracking question shown") { dialogNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "testTag_dialog_confirm" } }
        val allow = dialogNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "testTag_dialog_confirm" }
        allow.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        waitFor("choice stored") { RuntimeEnvironment.getApplication().getAppPreferences().contains(TrackingChoice.KEY) }
        assertTrue(TrackingChoice.isOn())
    }

    /** Jane's Compose home while her device key waits for its set-up: the prompt's callback once the home asks. */
    private fun biometricPromptOnTheHome(): androidx.biometric.BiometricPrompt.AuthenticationCallback {
        keystore.AndroidKeyStoreStandIn.install()
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"enable-homescreen-v2\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        o.AppComponents.getInstance().paymentNavigator.setAuthStatus(o.BiometricAuthStatus.AUTH_PENDING, activity)
        // Jane chose about activity tracking before (the home does not ask again).
        activity.getAppPreferences().edit().putBoolean(TrackingChoice.KEY, false).commit()
        val frames = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { frames }
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("landing shown") { frames.advanceTimeBy(42, TimeUnit.MILLISECONDS); shown() is LandingFragment }
        RxJavaPlugins.reset()
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        waitFor("Compose home shown, was ${shown()}") { shown() is ComposeHomeFragment }
        // The home asks the user to confirm their identity (androidx.biometric's prompt, its callback in its view model).
        fun prompt() = shown()!!.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment")
        waitFor("biometric prompt shown") { prompt() != null }
        val model = prompt()!!.javaClass.getDeclaredField("mViewModel").apply { isAccessible = true }.get(prompt())
        return model.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }.invoke(model)
            as androidx.biometric.BiometricPrompt.AuthenticationCallback
    }

    @Test
    fun aPendingDeviceKeyIsSetUpOnceTheUserConfirmsTheirIdentityAfterARefusal() {
        // The user refuses the prompt first: the home says so and offers to try again ("Try again" asks again).
        val refused = biometricPromptOnTheHome()
        val activity = controller!!.get()
        refused.onAuthenticationError(androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED, "Cancelled")
        fun button(tag: String) = dialogNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        waitFor("retry dialog shown") { button("testTag_dialog_confirm") != null }
        val texts = dialogNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        assertTrue(texts.toString(), "Authentication failed" in texts && "Try again" in texts)
        button("testTag_dialog_confirm")!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()

        // Asked again, the user confirms: the device key is made and registered at the payments server; the home says so.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!
        fun prompt() = home.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment")
        val model = prompt()!!.javaClass.getDeclaredField("mViewModel").apply { isAccessible = true }.get(prompt())
        val callback = model.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }.invoke(model)
            as androidx.biometric.BiometricPrompt.AuthenticationCallback
        val result = androidx.biometric.BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first()
            .apply { isAccessible = true }.newInstance(null, androidx.biometric.BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result as androidx.biometric.BiometricPrompt.AuthenticationResult)
        val payments = o.AppComponents.getInstance().paymentNavigator
        waitFor("device key set up") { payments.authStatus(activity) == o.BiometricAuthStatus.AUTH_SUCCESSFUL }
        val sent = (ServerState.table("payments.deviceKeys")["jane.citizen@mail.example"] as Map<*, *>)["publicKey"] as String
        assertEquals(payments.getPublicKey().encoded.toList(), java.util.Base64.getDecoder().decode(sent).toList())
        val banner = activity.findViewById<android.view.ViewGroup>(R.id.banner_container)
        waitFor("banner shown") { banner.findViewById<android.widget.TextView>(R.id.message_tv)?.text == "Biometric payments are set up on this device." }
    }

    @Test
    fun withoutASessionNoNewerHomeIsChosen() {
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"enable-homescreen-v2\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(HomeVersions.newerHome(activity))
    }
}

/**
 * Test only: the verification dialog's onDestroyView begins with an integrity block that needs the hidden runtime,
 * which the app does not have (it stays in force: the app's own run stops there when the dialog closes). The test
 * begins behind it: the dialog's view goes as DialogFragment's does.
 */
@Implements(value = VerifyAccountDialog::class, isInAndroidSdk = false)
class ShadowVerifyAccountDialog {
    @RealObject
    lateinit var dialog: VerifyAccountDialog

    @Implementation
    fun onDestroyView() {
        MethodHandles.privateLookupIn(VerifyAccountDialog::class.java, MethodHandles.lookup())
            .findSpecial(DialogFragment::class.java, "onDestroyView", MethodType.methodType(Void.TYPE), VerifyAccountDialog::class.java)
            .invoke(dialog)
        dialog.clearFindViewByIdCache()
    }
}
