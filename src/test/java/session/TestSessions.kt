package session

import android.content.Context
import android.util.Base64
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.gson.Gson
import o.PrefsHelper
import o.getAppPreferences
import java.util.Date

/**
 * Test only: a signed-in user's session, stored as the app's sign-in stores it (the token under
 * "login_bp_me_access_token_response" with its ID token, "user_info" and "user_id"), and the sign-in service's record
 * of that sign-in's access token in the local server (its "auth.tokens", as the sign-in service keeps them).
 */
object TestSessions {

    fun signIn(context: Context, email: String, salesforceId: String, termsVersion: String, privacyVersion: String): String {
        val accessToken = "access-" + salesforceId
        val claims = mapOf(
            "sub" to salesforceId, "email" to email, "given_name" to "Test", "family_name" to "User",
            "custom_attributes" to mapOf(
                "salesforce-id" to salesforceId,
                "bpmeau-tc-latest-version" to termsVersion, "bpmeau-pp-latest-version" to privacyVersion
            )
        )
        val idToken = part("""{"alg":"HS256","typ":"JWT"}""") + "." + part(Gson().toJson(claims)) + ".signature"
        val now = System.currentTimeMillis()
        val token = BPmeAccessToken(
            accessToken = accessToken, tokenType = "Bearer", idToken = idToken, expiresIn = 3599,
            refreshToken = "refresh-$salesforceId", expiration = Date(now + 3_599_000), persisted = true, issuedAt = now.toString()
        )
        PrefsHelper.saveObject(context, "user_info", BPmeUserInfo(salesforceId = salesforceId, firstName = "Test", lastName = "User"))
        context.getAppPreferences().edit().putString("user_id", salesforceId).apply()
        PrefsHelper.saveObject(context, "login_bp_me_access_token_response", token)
        ServerState.table("auth.tokens")[accessToken] =
            linkedMapOf("kind" to "access", "email" to email, "expires" to now + 3_599_000)
        return accessToken
    }

    private fun part(json: String) =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

/**
 * Test only: the run's records of the local stand-in server (stubs/server State), read through the class loader that
 * started it (the Robolectric sandbox loads its own copies of classes).
 */
object ServerState {
    @Suppress("UNCHECKED_CAST")
    fun table(kind: String): MutableMap<String, Any?> {
        val serverClass = ClassLoader.getSystemClassLoader().loadClass("server.LocalServer")
        val server = serverClass.getMethod("startForThisJvm").invoke(null)
        val state = serverClass.getMethod("state").invoke(server)
        return state.javaClass.getMethod("table", String::class.java).invoke(state, kind) as MutableMap<String, Any?>
    }
}
