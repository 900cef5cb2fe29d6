package app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bp.mobile.bpme.aus.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import o.ComposeHomeFragment
import o.HomeVersions
import o.VerifyAccountDialog
import org.forgerock.android.auth.FRUser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * J22 and J19: with the flag enable-homescreen-v2 on, a user who signs in (landing, hosted login page, served by the
 * local server) sees the Compose home (BaseHomeFragment); an address still unverified is offered the verification
 * e-mail dialog, whose resend reaches the e-mail verification service. Begins behind MainActivity's integrity blocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowVerifyAccountDialog::class], instrumentedPackages = ["app.", "o.VerifyAccountDialog"])
class ComposeHomeTest {

    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun reset() {
        // The home leaves (its connectivity listener and its composition go with it).
        controller?.pause()?.stop()?.destroy()
        System.clearProperty("launchdarkly.flags.file")
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        FRUser.saveToken(null)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /** From the start, the landing's "Sign in" and the login page's form, as SignInTest; the screen shown after it. */
    private fun signIn(activity: MainActivity, email: String, password: String) {
        val frames = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { frames }
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("landing shown") { frames.advanceTimeBy(42, TimeUnit.MILLISECONDS); shown() is LandingFragment }
        RxJavaPlugins.reset()
        val network = activity.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        shown()!!.requireView().findViewById<android.view.View>(R.id.btn_sign_in).performClick()
        waitFor("login screen shown") { shown() is LoginWebViewFragment }
        val page = shown()!!.requireView().findViewById<WebView>(R.id.login_web_view)
        val url = shadowOf(page).lastLoadedUrl
        val form = FormBody.Builder().add("username", email).add("password", password).build()
        val redirect = http.newCall(Request.Builder().url(url).post(form).build()).execute().use { it.header("Location")!! }
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect))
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
        // The signed-in screen shows twice: once the sign-in has loaded the profile, and once the splash that the
        // sign-in shows meanwhile has played (each asks the screen factory): the home that stays is the last.
        var homes = 0
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: android.view.View, state: android.os.Bundle?) {
                if (f is ComposeHomeFragment) homes++
            }
        }, false)
        signIn(activity, "sam.driver@mail.example", "Road-trip-77")
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("Compose home shown, was ${shown()}") { homes >= 1 && shown() is ComposeHomeFragment }
        var settle = 0
        while (homes < 2 && settle++ < 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        val home = shown() as ComposeHomeFragment
        fun home() = home

        waitFor("greeting shown") { text(home(), "testTag_home_user_name") == "Sam" }
        assertTrue(text(home(), "testTag_home_greetings_message")!!.startsWith("Good "))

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
