package o

import android.content.Context
import app.AppNavigator
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.google.gson.Gson
import io.reactivex.Single
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.FRUser

/**
 * The app's access token as kept in its preferences under "login_bp_me_access_token_response"
 * (JSON of BPmeAccessToken, written by PrefsHelper.saveObject after sign-in; the whole stored session, with
 * "user_info" and "user_id", is described in SignInSession).
 */
class AuthApi {

    /** The stored token JSON, or null when nobody signed in. */
    fun getStoredToken(context: Context): String? =
        context.getAppPreferences().getString(TOKEN_KEY, null)

    /**
     * The token of the sign-in: the sign-in SDK's current user (refreshed at the sign-in service once expired, and
     * stored as the app reads it, see SignInSession); with no user signed in this process, the stored copy.
     */
    fun fetchAccessToken(context: Context): Single<BPmeAccessToken> = Single.fromCallable {
        val stored = Gson().fromJson(getStoredToken(context), BPmeAccessToken::class.java)
        val current = FRUser.getCurrentUser()?.read?.write()
        when {
            current == null -> stored ?: throw IllegalStateException("no stored access token")
            current.isExpired -> refresh(context, current)
            stored?.accessToken == current.value -> stored
            else -> SignInSession.store(context, current)
        }
    }

    private fun refresh(context: Context, token: AccessToken): BPmeAccessToken {
        var result: BPmeAccessToken? = null
        var failure: Exception? = null
        SignInTokenApi(context).requestToken("refresh_token", TokenRequestOptions(), mapOf("refresh_token" to token.refreshToken.orEmpty()),
            object : auth.ResultListener<AccessToken> {
                override fun onSuccess(result1: AccessToken) {
                    result = SignInSession.store(context, result1)
                }

                override fun onException(e: Exception) {
                    failure = e
                }
            })
        return result ?: throw failure ?: IllegalStateException("no token")
    }

    /** Success while the stored token is still usable (see AccessTokenReader), failure otherwise. */
    fun validateToken(context: Context, callback: AuthCallback) {
        if (AccessTokenReader.read(context) != null) {
            callback.onSuccess()
        } else {
            callback.onFailure()
        }
    }

    /**
     * Checks the sign-in SDK's session at the sign-in service (its userinfo answers the user's token); a session the
     * service no longer knows is ended here. With no user signed in this process only the stored token counts. Runs
     * the network call on the calling thread; [onChecked] follows either way.
     */
    fun checkSession(context: Context, onChecked: () -> Unit) {
        if (FRUser.getCurrentUser() != null) {
            if (ProfileRepository.instance == null) {
                ProfileRepository.instance = ProfileRepository()
            }
            try {
                ProfileRepository.instance!!.api.fetchProfile(context).blockingGet()
            } catch (e: RuntimeException) {
                FRUser.getCurrentUser()?.logout()
            }
        }
        onChecked()
    }

    /** Signs the stored session out as the app's own sign-out does (LogoutDataSourceImpl), then shows the landing page. */
    fun signOut(context: Context) {
        LogoutDataSourceImpl(context).logout { AppNavigator.getInstance().openLandingPage() }
    }

    private companion object {
        const val TOKEN_KEY = "login_bp_me_access_token_response"
    }
}
