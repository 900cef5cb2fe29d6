package auth

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import o.AuthApi
import o.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The app's manifest receivers, as the system delivers broadcasts to the started app. */
@RunWith(RobolectricTestRunner::class)
class BroadcastsTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopContainer() = stopKoin()

    private fun broadcast(intent: Intent, permission: String? = null) {
        app.sendBroadcast(intent, permission)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aConnectivityChangeReachesTheListeners() {
        val seen = mutableListOf<Boolean>()
        val monitor = ConnectivityReceiver.ConnectivityMonitor.getInstance()
        monitor.register("test", ConnectivityReceiver.ConnectivityListener { seen += it })
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        broadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        connectivity.setActiveNetworkInfo(null)
        broadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        monitor.unregister("test")
        broadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun anSsoLogoutFromAnotherAppSignsTheStoredSessionOut() {
        PrefsHelper.saveObject(app, "login_bp_me_access_token_response", BPmeAccessToken(accessToken = "at-1"))
        val authApi = AuthApi()
        // The SSO model finds the app's receiver behind the SSO permission.
        assertTrue(SsoLogoutBroadcast(app).hasReceiver())
        fun logoutFrom(packageName: String) = broadcast(
            Intent(SsoLogoutReceiver.SSO_LOGOUT).putExtra(SsoLogoutReceiver.BROADCAST_PACKAGE_KEY, packageName),
            "org.forgerock.android.auth.broadcast.SSO_PERMISSION"
        )

        // The app's own logout broadcast comes back to it: the session stays.
        logoutFrom(app.packageName)
        assertNotNull(authApi.getStoredToken(app))

        logoutFrom("com.example.other")
        assertNull(authApi.getStoredToken(app))
    }
}
