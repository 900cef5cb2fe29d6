/*
 * Adds a bearer token to each request and retries once on a 401. The token lives in preferences
 * under jwt_access_token. intercept fills it from the session's current token when it is empty,
 * and stores it again after a 401 before re-sending. Both attempts go through the parent's
 * proceedWithHeaders, so they also carry the client id and secret headers.
 */
package o

import android.content.Context
import android.text.TextUtils
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderInterceptor(context: Context) : ClientHeaderInterceptor(context) {

    companion object {
        private const val JWT_ACCESS_TOKEN = "jwt_access_token"
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer "
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Restore the stored token from the current session when it is missing
        if (TextUtils.isEmpty(PrefsHelper.get(context, JWT_ACCESS_TOKEN))) {
            if (SessionManager.instance == null) {
                SessionManager.instance = SessionManager()
            }
            val token: BPmeAccessToken? = SessionManager.instance.tokenProvider.getCurrentToken()
            token?.run {
                token.getIdToken()?.let { PrefsHelper.put(context, JWT_ACCESS_TOKEN, it) }
            }
        }
        var response = proceedWithHeaders(chain)
        // The first response is closed before the retry so its connection is released, and a
        // second 401 is returned as it is.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            if (SessionManager.instance == null) {
                SessionManager.instance = SessionManager()
            }
            val token: BPmeAccessToken? = SessionManager.instance.tokenProvider.getCurrentToken()
            token?.run {
                token.getIdToken()?.let { PrefsHelper.put(context, JWT_ACCESS_TOKEN, it) }
            }
            response.close()
            response = proceedWithHeaders(chain)
        }
        return response
    }

    override fun addHeaders(builder: Request.Builder) {
        super.addHeaders(builder)
        val jwtToken = PrefsHelper.get(context, JWT_ACCESS_TOKEN)
        builder.addHeader(AUTHORIZATION, BEARER + jwtToken)
    }

}
