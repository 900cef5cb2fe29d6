package o

import android.content.Context
import android.util.Base64
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.IDTokenCustomAttributes
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The claims of the signed-in user's ID token, as the stored session ("login_bp_me_access_token_response") holds it:
 * the e-mail address and the custom attributes (IDTokenCustomAttributes: the latest terms and privacy versions, ...).
 */
object IdTokenClaims {

    /** The payload of a JWT (its second part), or null when it is not one. */
    @JvmStatic
    fun payload(jwt: String?): JsonObject? = try {
        val part = jwt?.split('.')?.getOrNull(1) ?: return null
        JsonParser.parseString(String(Base64.decode(part, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            .takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: RuntimeException) {
        null
    }

    /** The stored session's ID token claims, or null when nobody signed in. */
    @JvmStatic
    fun stored(context: Context): JsonObject? {
        val json = AppSession.instance?.authApi?.getStoredToken(context) ?: AuthApi().getStoredToken(context)
        val token = try {
            Gson().fromJson(json, BPmeAccessToken::class.java)
        } catch (e: RuntimeException) {
            null
        }
        return payload(token?.idToken)
    }

    @JvmStatic
    fun email(context: Context): String? =
        stored(context)?.get("email")?.takeIf { it.isJsonPrimitive }?.asString

    @JvmStatic
    fun customAttributes(context: Context): IDTokenCustomAttributes? =
        stored(context)?.get("custom_attributes")?.takeIf { it.isJsonObject }
            ?.let { JsonFieldNames.gson().fromJson(it, IDTokenCustomAttributes::class.java) }
}
