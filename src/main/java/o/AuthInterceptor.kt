/*
 * Adds a bearer token from stored preferences to outgoing requests, and fetches one from the
 * shared app state's token provider when none is stored. intercept makes sure a token is stored,
 * then proceeds. A 401 reply makes it fetch and store a fresh token, close the first response and
 * proceed once more.
 */
package o

import android.content.Context
import android.text.TextUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(context: Context) : HeaderInterceptor(context)  {

    override fun addHeaders(builder: Request.Builder) {
        super.addHeaders(builder)
        val token = PrefsStore.get(prefs(), "jwt_access_token")
        builder.addHeader(AUHORIZATION, "Bearer $token");
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A token is fetched only when the stored one is empty; if the provider gives no idToken,
        // nothing is stored and the request still proceeds.
        if(TextUtils.isEmpty(PrefsStore.get(prefs(), "jwt_access_token"))) {
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            AppState.instance!!.tokenProvider.accessToken()?.idToken?.let {
                PrefsStore.put(prefs(), "jwt_access_token", it)
            }
        }
        var response = proceed(chain)
        if(response.code == 401) {
            // Refresh the stored token and retry once
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            AppState.instance!!.tokenProvider.accessToken()?.idToken?.let {
                PrefsStore.put(prefs(), "jwt_access_token", it)
            }
            // The first response is closed before the retry so its body is released; a second 401
            // is returned as is, with no further retry.
            response.close()
            response = proceed(chain)
        }
        return  response
    }

    companion object {
        private const val AUHORIZATION = "Authorization"
    }
}
