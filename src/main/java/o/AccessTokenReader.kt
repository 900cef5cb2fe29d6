/*
 * Loads the saved access token JSON from app preferences and parses it with Gson. The token is
 * returned only while usable: issued under 15 minutes ago, or with an expiration still in the
 * future. Otherwise the result is null.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import java.util.Date

object AccessTokenReader {

    fun read(appContext: Context) : BPmeAccessToken? {
        val token: BPmeAccessToken?
        try {
            val gson = Gson()
            val json: String? = appContext.getAppPreferences().getString(
                    "login_bp_me_access_token_response", null)
            val typeToken = TypeToken.get(BPmeAccessToken::class.java)
            // A missing preference leaves reader null, so parsing is skipped and token ends up
            // null.
            val reader = json?.let { StringReader(it) }
            token = BPmeAccessToken::class.java.cast(reader?.let { gson.fromJson(it, typeToken) }) as BPmeAccessToken?
            // Issued less than 15 minutes ago
            if (token != null
                    && token.issuedAt != null
                    && token.issuedAt?.toLong()?.let {
                        // issuedAt is taken as epoch milliseconds; for example, issued 60,000 ms
                        // ago gives 60000 < 900000, so the token is returned.
                        System.currentTimeMillis()
                                .minus(it) < 900000L
                    } == true) {
                return token
            }
            // This is the fallback when issuedAt is absent or too old: the token still counts
            // while its expiration is after now.
            if (token != null
                    && token.expiration != null
                    && token.expiration?.after(Date(System.currentTimeMillis())) == true) {
                return token
            }
            return null
        } catch (exception: JsonSyntaxException) {
            return null
        }
    }

}
