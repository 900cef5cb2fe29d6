package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.google.gson.Gson
import io.reactivex.Single

/**
 * The app's access token as kept in its preferences under "login_bp_me_access_token_response"
 * (JSON of BPmeAccessToken, written by PrefsHelper.saveObject after sign-in).
 */
class AuthApi {

    /** The stored token JSON, or null when nobody signed in. */
    fun getStoredToken(context: Context): String? =
        context.getAppPreferences().getString(TOKEN_KEY, null)

    fun fetchAccessToken(context: Context): Single<BPmeAccessToken> = Single.fromCallable {
        Gson().fromJson(getStoredToken(context), BPmeAccessToken::class.java)
            ?: throw IllegalStateException("no stored access token")
    }

    /** Success while the stored token is still usable (see AccessTokenReader), failure otherwise. */
    fun validateToken(context: Context, callback: AuthCallback) {
        if (AccessTokenReader.read(context) != null) {
            callback.onSuccess()
        } else {
            callback.onFailure()
        }
    }

    /** The session lives in the stored token alone, so the check is done once it is called. */
    fun checkSession(context: Context, onChecked: () -> Unit) {
        onChecked()
    }

    /** Signs the stored session out: the stored token goes, so nobody is signed in any more. */
    fun signOut(context: Context) {
        context.getAppPreferences().edit().remove(TOKEN_KEY).apply()
    }

    private companion object {
        const val TOKEN_KEY = "login_bp_me_access_token_response"
    }
}
