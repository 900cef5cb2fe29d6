/*
 * Sends broadcasts through the Robolectric application and checks what the app's receivers do with
 * them. broadcast() idles the main looper after sending, so the assertions that follow see the
 * receivers' effects. The connectivity test watches a listener on the shared monitor. The logout
 * test signs in through the hosted login, then sends logout broadcasts under the SSO permission.
 * stopContainer stops Koin and clears FRUser's token so no session passes to the next test.
 */
package auth

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.BaseSplashFragment
import app.LandingFragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import o.getAppPreferences
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import session.HostedLogin
import session.waitFor

/** The app's manifest receivers, as the system delivers broadcasts to the started app. */
@RunWith(RobolectricTestRunner::class)
class BroadcastsTest {

    /**
     * The application object; broadcasts sent on it reach the manifest's receivers.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopContainer() {
        stopKoin()
        FRUser.saveToken(null)
    }

    private fun broadcast(intent: Intent, permission: String? = null) {
        // permission is the permission a receiver must hold to get the broadcast; null places no
        // such limit.
        app.sendBroadcast(intent, permission)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aConnectivityChangeReachesTheListeners() {
        val seen = mutableListOf<Boolean>()
        val monitor = ConnectivityReceiver.ConnectivityMonitor.getInstance()
        // The listener appends each reported connected state. The key test is what unregister
        // later removes.
        monitor.register("test", ConnectivityReceiver.ConnectivityListener { seen += it })
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

        // Wi-Fi is connected, so the receiver should report true.
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        broadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // With no active network the receiver should report false.
        connectivity.setActiveNetworkInfo(null)
        broadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        monitor.unregister("test")
        // After unregistering, this third broadcast must add nothing, so seen keeps exactly two
        // values.
        broadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        assertEquals(listOf(true, false), seen)
    }

    @Test
    @Config(shadows = [ShadowMainActivity::class, o.ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
    fun anSsoLogoutFromAnotherAppSignsTheStoredSessionOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        // The splash is waited out first, so sign-in starts from the screens that follow it.
        waitFor("splash gone") { shown() !is BaseSplashFragment }
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val prefs = activity.getAppPreferences()
        // The preference keys of a stored session: each must be present after the app's own logout
        // and gone after another app's.
        val session = listOf("login_bp_me_access_token_response", "user_info", "user_id")
        // The SSO model finds the app's receiver behind the SSO permission.
        assertTrue(SsoLogoutBroadcast(app).hasReceiver())
        fun logoutFrom(packageName: String) = broadcast(
            Intent(SsoLogoutReceiver.SSO_LOGOUT).putExtra(SsoLogoutReceiver.BROADCAST_PACKAGE_KEY, packageName),
            "org.forgerock.android.auth.broadcast.SSO_PERMISSION"
        )

        // The app's own logout broadcast comes back to it: the session stays.
        logoutFrom(app.packageName)
        // The app's own package name in the extra marks the broadcast as its own, so every key
        // stays.
        session.forEach { assertTrue(it, prefs.contains(it)) }

        // Another app's: the whole stored session goes and the landing page shows in place of every screen.
        logoutFrom("com.example.other")
        waitFor("landing shown, was ${shown()}") { shown() is LandingFragment }
        session.forEach { assertFalse(it, prefs.contains(it)) }
        // No back-stack entries remain: every screen above the landing page was popped.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
