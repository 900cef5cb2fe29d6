package o

import android.content.Context
import auth.ResultListener
import com.bp.mobile.bpme.aus.R
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.FRUser
import org.forgerock.android.auth.SSOToken
import java.io.IOException

/**
 * The sign-in service's token calls (OAuth 2 at the configured forgerock_url and forgerock_realm): an authorization
 * code or a refresh token is exchanged for the user's tokens, which the sign-in SDK then holds (FRUser). Results are
 * delivered on the calling thread: call it off the main thread.
 */
class SignInTokenApi(private val context: Context) : TokenApi {

    private val client = OkHttpClient.Builder().followRedirects(false).build()

    private fun endpoint(name: String): String =
        context.getString(R.string.forgerock_url) + "/oauth2/realms/root/realms/" + context.getString(R.string.forgerock_realm) + "/" + name

    override fun authenticate(grant: AuthorizationGrant, listener: ResultListener<AccessToken>) {
        requestToken("authorization_code", TokenRequestOptions(grant.redirectUri), mapOf("code" to grant.code), listener)
    }

    /** This service hands out no SSO tokens, so there is none to exchange. */
    override fun exchangeSsoToken(ssoToken: SSOToken, map: Map<String, String>, listener: ResultListener<AccessToken>) {
        listener.onException(IllegalStateException("the sign-in service issues no SSO tokens"))
    }

    override fun isAuthenticated(): Boolean = FRUser.getCurrentUser() != null

    /** Revokes the current user's refresh token at the server and forgets the user. */
    override fun logout(listener: ResultListener<Void>) {
        val user = FRUser.getCurrentUser()
        try {
            val token = user?.read?.write()
            if (token != null) {
                val body = FormBody.Builder().add("token", token.refreshToken ?: token.value)
                    .add("client_id", context.getString(R.string.forgerock_oauth_client_id)).build()
                client.newCall(Request.Builder().url(endpoint("token/revoke")).post(body).build()).execute().close()
            }
            user?.logout()
            listener.onSuccess(null)
        } catch (e: IOException) {
            user?.logout()
            listener.onException(e)
        }
    }

    /** POSTs [grantType] with [map] to the token endpoint; the answer's tokens are saved as the current user's. */
    override fun requestToken(grantType: String, options: TokenRequestOptions, map: Map<String, String>, listener: ResultListener<AccessToken>) {
        val form = FormBody.Builder().add("grant_type", grantType)
            .add("client_id", context.getString(R.string.forgerock_oauth_client_id))
            .add("redirect_uri", options.redirectUri ?: context.getString(R.string.forgerock_oauth_redirect_uri))
        map.forEach { (k, v) -> form.add(k, v) }
        try {
            client.newCall(Request.Builder().url(endpoint("access_token")).post(form.build()).build()).execute().use { response ->
                val json = JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
                if (!response.isSuccessful) {
                    listener.onException(AuthenticationException(response.code, json.get("error")?.asString ?: "error"))
                    return
                }
                fun text(name: String) = json.get(name)?.takeIf { !it.isJsonNull }?.asString
                val token = AccessToken(text("access_token"), text("token_type"), text("refresh_token"), text("id_token"),
                    json.get("expires_in")?.asLong ?: 0L, AccessToken.Scope.parse(text("scope")))
                saveToken(token)
                listener.onSuccess(token)
            }
        } catch (e: Exception) {
            listener.onException(e)
        }
    }

    override fun saveToken(accessToken: AccessToken) {
        FRUser.saveToken(accessToken)
    }

    /** The sign-in service refused a token request (HTTP [status], OAuth [error], e.g. invalid_grant). */
    class AuthenticationException(val status: Int, val error: String) : Exception("$status $error")
}
