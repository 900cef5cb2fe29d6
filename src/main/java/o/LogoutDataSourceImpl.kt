package o

import android.content.Context
import android.util.Log
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The session that sign-in stores lives in the app's preferences (see [AuthApi], StartupPresenter):
 * the token JSON under "login_bp_me_access_token_response", the profile under "user_info" and its
 * id under "user_id". Logout revokes the token at the sign-in service (the OAuth 2 revocation
 * endpoint of https://auth.example/am, realm "bravo", as app/ServerConfig names them), then clears
 * those keys and the per-user flags.
 */
class LogoutDataSourceImpl @JvmOverloads constructor(
    context: Context,
    private val schedulers: BaseSchedulerProvider = ProductionSchedulerProvider.getInstance()
) : LogoutDataSource {

    private val context: Context = context.applicationContext

    override fun logout(onSignedOut: () -> Unit): Disposable {
        val token = storedToken()
        return Completable.fromAction { if (token != null) revoke(token) }
            .doOnError { Log.w(TAG, "The sign-in service did not revoke the token: ${it.message}") }
            .onErrorComplete()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe {
                // Adobe reads the user's id from the stored profile, so it is told first.
                AdobeUtils().onLogout(context)
                clearSession()
                onSignedOut()
            }
    }

    private fun storedToken(): BPmeAccessToken? = try {
        Gson().fromJson(context.getAppPreferences().getString(TOKEN_KEY, null), BPmeAccessToken::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }

    /** POSTs the refresh token (which also ends its access token), or else the access token. */
    private fun revoke(token: BPmeAccessToken) {
        val value = token.refreshToken ?: token.accessToken ?: return
        val request = Request.Builder()
            .url("$SIGN_IN_URL/oauth2/realms/root/realms/$REALM/token/revoke")
            .post(FormBody.Builder().add("token", value).build())
            .build()
        client.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("revoke: HTTP ${it.code}")
        }
    }

    private fun clearSession() {
        val editor = context.getAppPreferences().edit()
        SESSION_KEYS.forEach { editor.remove(it) }
        editor.apply()
        // The sign-in SDK's user of this process goes too, so that no later token request brings it back.
        org.forgerock.android.auth.FRUser.getCurrentUser()?.logout()
    }

    private companion object {
        const val TAG = "Logout"
        const val SIGN_IN_URL = "https://auth.example/am"
        const val REALM = "bravo"
        const val TOKEN_KEY = "login_bp_me_access_token_response"
        val SESSION_KEYS = listOf(
            TOKEN_KEY, "user_info", "user_id",
            "bp_rewards_unlocked", "mobile_enabled", "bp_rewards_unlocked_first_time_logged_in"
        )
        val client = OkHttpClient()
    }
}
