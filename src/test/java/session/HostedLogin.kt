package session

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.LoginWebViewFragment
import app.MainActivity
import app.SignInUrlProvider
import app.UriOpener
import com.bp.mobile.bpme.aus.R
import o.IdTokenClaims
import o.SignInSession
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Test only: a sign-in the way the app's own sign-in makes it (see SignInTest): the login page opens in the login screen,
 * the test plays the page's part (a WebView shows no page here: the credentials go to the sign-in service, the local
 * server, as the page's form sends them) and hands the redirect to the page's client, which completes the sign-in.
 */
object HostedLogin {
    fun signIn(activity: MainActivity, email: String, password: String) {
        online(activity)
        UriOpener.open(Uri.parse(SignInUrlProvider.getSignInUrl()), activity)
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        val before = shown()
        waitFor { shown() is LoginWebViewFragment }
        val page = shown()!!.requireView().findViewById<WebView>(R.id.login_web_view)
        val form = FormBody.Builder().add("username", email).add("password", password).build()
        val redirect = post(shadowOf(page).lastLoadedUrl, form)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect)
        // Once the user's profile loaded, the signed-in screen (ProfileManager.currentFragment) replaces the login's.
        waitFor { shown() !is LoginWebViewFragment && shown() !== before }
        assertEquals(email, IdTokenClaims.email(activity))
    }

    /**
     * A sign-in without the login screen: the page's form posted to the sign-in URL, then the app's own code exchange
     * and store (SignInSession).
     */
    fun exchange(activity: MainActivity, email: String, password: String) {
        val form = FormBody.Builder().add("username", email).add("password", password).build()
        val code = post(activity.getString(R.string.sign_in_url), form).substringAfter("code=").substringBefore('&')
        SignInSession.signIn(activity, code).blockingGet()
    }

    /**
     * The login form posted, its redirect returned. The client's connection is closed here: a pooled one would be closed
     * by OkHttp's own thread minutes later, in another test, where a failing close ends the test JVM (o/CrashHandler).
     */
    private fun post(url: String, form: FormBody): String {
        val client = OkHttpClient.Builder().followRedirects(false).build()
        try {
            return client.newCall(Request.Builder().url(url).post(form).build()).execute().use { it.header("Location")!! }
        } finally {
            client.connectionPool.evictAll()
        }
    }

    /** The device is online (Robolectric's network has no internet capability until given one). */
    fun online(activity: MainActivity) {
        val network = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, capabilities)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + 60_000_000_000L
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
