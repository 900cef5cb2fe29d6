package o

import android.content.Context
import android.util.Base64
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import org.forgerock.android.auth.AccessToken
import java.util.Date

/**
 * The signed-in session as the app keeps it, in its preferences (getAppPreferences(): "bpme_preferences", or the
 * migrated store), where the splash (StartupPresenter, AccessTokenReader) reads it:
 * - "login_bp_me_access_token_response": Gson JSON of BPmeAccessToken (accessToken, tokenType "Bearer", idToken,
 *   refreshToken, expiresIn s, expiration date, issuedAt epoch ms as text, cipScope, persisted true);
 * - "user_info": Gson JSON of BPmeUserInfo (salesforceId, firstName, lastName) from the ID token's claims;
 * - "user_id": the user's salesforceId.
 * The sign-in SDK (FRUser) holds the same tokens for the running process.
 */
object SignInSession {

    const val TOKEN_KEY = "login_bp_me_access_token_response"
    const val USER_INFO_KEY = "user_info"
    const val USER_ID_KEY = "user_id"

    /** Exchanges the hosted login's code for the user's tokens and stores the session; fails when refused. */
    @JvmStatic
    fun signIn(context: Context, code: String): Single<BPmeAccessToken> = Single.create { emitter ->
        val api = SignInTokenApi(context)
        api.authenticate(AuthorizationGrant(code, context.getString(com.bp.mobile.bpme.aus.R.string.forgerock_oauth_redirect_uri)),
            object : auth.ResultListener<AccessToken> {
                override fun onSuccess(result: AccessToken) {
                    emitter.onSuccess(store(context, result))
                }

                override fun onException(e: Exception) {
                    emitter.tryOnError(e)
                }
            })
    }

    /** Stores [token] and the user its ID token names; returns the stored BPmeAccessToken. */
    @JvmStatic
    fun store(context: Context, token: AccessToken): BPmeAccessToken {
        val now = System.currentTimeMillis()
        val stored = BPmeAccessToken(
            accessToken = token.value, tokenType = token.tokenType, idToken = token.idToken, expiresIn = token.expiresIn,
            refreshToken = token.refreshToken, cipScope = token.scope, expiration = Date(token.expiration),
            persisted = true, issuedAt = now.toString()
        )
        val claims = token.idToken?.let { claims(it) }
        val custom = claims?.getAsJsonObject("custom_attributes")
        fun JsonObject?.text(name: String) = this?.get(name)?.takeIf { !it.isJsonNull }?.asString
        val user = BPmeUserInfo(
            salesforceId = custom.text("salesforce-id") ?: claims.text("sub"),
            firstName = claims.text("given_name"), lastName = claims.text("family_name")
        )
        PrefsHelper.saveObject(context, USER_INFO_KEY, user)
        context.getAppPreferences().edit().putString(USER_ID_KEY, user.salesforceId.orEmpty()).apply()
        PrefsHelper.saveObject(context, TOKEN_KEY, stored)
        return stored
    }

    /** Forgets the stored session (token, user) and the SDK's user. */
    @JvmStatic
    fun clear(context: Context) {
        context.getAppPreferences().edit().remove(TOKEN_KEY).remove(USER_INFO_KEY).remove(USER_ID_KEY).apply()
        org.forgerock.android.auth.FRUser.getCurrentUser()?.logout()
    }

    /** The payload of a JWT (its second part), or null when it is not one. */
    @JvmStatic
    fun claims(jwt: String): JsonObject? = try {
        val part = jwt.split('.')[1]
        JsonParser.parseString(String(Base64.decode(part, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))).asJsonObject
    } catch (e: RuntimeException) {
        null
    }
}
