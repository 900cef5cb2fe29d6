package o

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET

// The names that o/AuthorizedApiClient.java (the feedback service's client: the backends' token in its header, renewed
// at the token proxy /imc-oauth/proxy/v1/ when refused) calls.

/** The backends' token proxy: a token pair for the signed-in user (Bearer: the sign-in's access token). */
interface UpdateVersionApi {
    @GET(".")
    fun tokenCall(): Call<TokenResponse>
}

/** The sign-in's session as the client reads it for the token proxy's calls (made on first use). */
class OAuthSession {
    @JvmField val store = Store()

    class Store {
        /** The signed-in user's access token as the sign-in stored it, or null (none, or expired). */
        fun getToken(context: Context): String? = AccessTokenReader.read(context.applicationContext)?.accessToken
    }

    companion object {
        @JvmField var instance: OAuthSession? = null
    }
}

/** The type of the client's `payload` field, which nothing in the tree sets or reads. */
interface AppReleaseAndSDKPayload

/** The type of the client's `httpMethod` field, which nothing in the tree sets or reads. */
interface HttpMethodProvider
