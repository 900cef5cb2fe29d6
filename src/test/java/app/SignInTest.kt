package app

import session.waitFor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebView
import com.bp.mobile.bpme.aus.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import o.AuthApi
import o.getAppPreferences
import org.forgerock.android.auth.FRUser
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/**
 * The landing's "Sign in" opens the hosted login page (served by the local server) in the login screen. A
 * WebView shows no page here, so the test plays the page's part: it posts the credentials to the server as the page's
 * form does and hands the login page's WebViewClient the redirect the server answers with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class SignInTest {

    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        FRUser.saveToken(null)
        System.clearProperty("launchdarkly.flags.file")
    }

    /** From the start to the landing page, then its [button]: the login screen's web view and the page's address. */
    private fun signInPage(activity: MainActivity, button: Int = R.id.btn_sign_in): Pair<WebView, String> {
        val frames = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { frames }
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("landing shown") { frames.advanceTimeBy(42, TimeUnit.MILLISECONDS); shown() is LandingFragment }
        RxJavaPlugins.reset()
        // The device is online (Robolectric's network has no internet capability until given one).
        val network = activity.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        val clicked = shown()!!.requireView().findViewById<android.view.View>(button)
        assertEquals(android.view.View.VISIBLE, clicked.visibility)
        clicked.performClick()
        waitFor("login screen shown, was ${shown()} dialogs ${ShadowDialog.getLatestDialog()}") { shown() is LoginWebViewFragment }
        val page = shown()!!.requireView().findViewById<WebView>(R.id.login_web_view)
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith("https://auth.example/am/") && url.contains("prompt=login"))
        return page to url
    }

    /** The page's form post; the server's redirect (Location) is what the page would send. */
    private fun submit(url: String, email: String, password: String): String {
        http.newCall(Request.Builder().url(url).build()).execute().use { assertTrue(it.body!!.string().contains("<form")) }
        val form = FormBody.Builder().add("username", email).add("password", password).build()
        http.newCall(Request.Builder().url(url).post(form).build()).execute().use {
            assertEquals(302, it.code)
            return it.header("Location")!!
        }
    }

    @Test
    fun signInStoresTheSessionAndMovesOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (page, url) = signInPage(activity)
        val redirect = submit(url, "jane.citizen@mail.example", "Fuel-up-2024")
        assertTrue(redirect, redirect.startsWith("com.example.app://oauth2callback?code="))

        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect))
        val prefs = activity.getAppPreferences()
        // The code's next screen for a signed-in user (ProfileManager.currentFragment): the home screen.
        waitFor("signed-in screen shown") {
            activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is o.DefaultHomeScreenFragment
        }
        // The session as the splash reads it: the sign-in's token, the user and the user's id.
        val token = AuthApi().fetchAccessToken(activity).blockingGet()
        assertEquals(FRUser.getCurrentUser()!!.read.write().value, token.accessToken)
        assertTrue(prefs.getString("login_bp_me_access_token_response", "")!!.contains(token.accessToken!!))
        assertTrue(prefs.getString("user_info", "")!!.contains("\"firstName\":\"Jane\""))
        assertEquals("0035g00000JaneAAA", prefs.getString("user_id", null))
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheLoginError() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (page, url) = signInPage(activity)
        val redirect = submit(url, "jane.citizen@mail.example", "not-her-password")
        assertTrue(redirect, redirect.contains("error=access_denied") && !redirect.contains("code="))

        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect))
        waitFor("error shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals("Sorry, something went wrong. Please try again.", message.text.toString())
        assertNull(activity.getAppPreferences().getString("login_bp_me_access_token_response", null))
        assertNull(FRUser.getCurrentUser())
    }

    /** A sign-in through the page, up to the screen the sign-in opens next. */
    private fun signInAs(activity: MainActivity, email: String, password: String, next: Class<*>): androidx.fragment.app.Fragment {
        val (page, url) = signInPage(activity)
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, submit(url, email, password)))
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("${next.simpleName} shown after the sign-in, was ${shown()}") { next.isInstance(shown()) }
        return shown()!!
    }

    @Test
    fun aUserWithoutTheLatestTermsConfirmsNamesAndTermsAndLeavingSignsOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val confirmation = signInAs(activity, "robin.onboarding@mail.example", "New-terms-3", o.NameConfirmationFragment::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val view = confirmation.requireView()
        assertEquals(activity.getString(R.string.name_confirmation_title),
            view.findViewById<android.widget.TextView>(R.id.title_text_view).text.toString())
        assertEquals("Robin", view.findViewById<android.widget.EditText>(R.id.first_name_edit_text).text.toString())
        assertEquals("Onboard", view.findViewById<android.widget.EditText>(R.id.last_name_edit_text).text.toString())

        // Its close offers to leave; leaving signs the user out and shows the landing page.
        view.findViewById<android.view.View>(R.id.close_image_view).performClick()
        val leave = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Are you sure you want to leave?", shadowOf(leave).title.toString())
        leave.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("landing shown, signed out") {
            activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is BaseLandingFragment &&
                activity.getAppPreferences().getString("login_bp_me_access_token_response", null) == null
        }
    }

    @Test
    fun aLoginPageThatRedirectsOnceBeforeLoadingShowsNoTimeoutOnceLoaded() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (page, url) = signInPage(activity)
        val client = shadowOf(page).webViewClient
        // The page starts twice (a redirect) and then finishes loading; its 30 s timeout must not fire after that.
        client.onPageStarted(page, url, null)
        client.onPageStarted(page, url, null)
        client.onPageFinished(page, url)
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        val messages = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(messages.toString(), messages.none { it.contains("timed out") })
    }

    @Test
    fun aUserWithoutAMobileNumberIsSentToTheSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signInAs(activity, "pat.nophone@mail.example", "No-number-4", o.SettingsFragment::class.java)
        // It stays: the landing that the login page closed resets the navigation under it, not over it.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is o.SettingsFragment)
    }

    @Test
    fun withSocialLoginsOnTheGoogleButtonOpensTheSignInPageForGoogle() {
        val flags = java.io.File.createTempFile("flags", ".json").apply { writeText("{\"enable-social-logins\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (_, url) = signInPage(activity, R.id.imgview_google)
        assertTrue(url, url.endsWith("provider=google"))
        assertTrue(activity.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, 0).getBoolean(LandingRepositoryImpl.KEY_SOCIAL_LOGIN, false))
    }
}
