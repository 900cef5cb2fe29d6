package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** The signed-in user's profile at the sign-in service (its userinfo), created on first use through [instance]. */
class ProfileRepository() {

    @JvmField
    val api = SignInProfileApi()

    /** The screen's context, when a profile screen makes its own repository (the rewards "about you" step). */
    var context: Context? = null
        private set

    constructor(context: Context?) : this() {
        this.context = context
    }

    companion object {
        @JvmField
        var instance: ProfileRepository? = null
    }
}

/** The user's claims (userinfo, the sign-in's Bearer token added by AccountAccessor). */
class SignInProfileApi {

    private val client = OkHttpClient.Builder().addInterceptor(AccountAccessor()).build()

    private fun userInfo(context: Context): JsonObject {
        val url = context.getString(R.string.forgerock_url) + "/oauth2/realms/root/realms/" +
            context.getString(R.string.forgerock_realm) + "/userinfo"
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("userinfo refused: HTTP " + response.code)
            return JsonParser.parseString(response.body!!.string()).asJsonObject
        }
    }

    /** The user's profile (names, id, e-mail and mobile number, and whether those two are verified) from the claims. */
    fun fetchProfile(context: Context): Single<com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo> = Single.fromCallable {
        val claims = userInfo(context)
        fun JsonObject?.text(name: String) = this?.get(name)?.takeIf { !it.isJsonNull }?.asString
        fun flag(name: String) = claims.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo(
            salesforceId = claims.getAsJsonObject("custom_attributes").text("salesforce-id") ?: claims.text("sub"),
            firstName = claims.text("given_name"), lastName = claims.text("family_name"), email = claims.text("email"),
            phoneNumber = claims.text("phone_number"), isPhoneVerified = flag("phone_number_verified"),
            emailVerified = flag("email_verified"))
    }

    /** The user's wallet state: whether the mobile wallet is on, and the user's mobile number. */
    fun fetchMobileWallet(context: Context): Single<MobileWalletInfo> = Single.fromCallable {
        val claims = userInfo(context)
        val custom = claims.getAsJsonObject("custom_attributes")
        MobileWalletInfo(custom?.get("mobile-wallet")?.takeIf { !it.isJsonNull }?.asString?.toBoolean(),
            claims.get("phone_number")?.takeIf { !it.isJsonNull }?.asString)
    }

    /** The user's consents: whether the latest terms and privacy policy are accepted. */
    fun fetchConsents(context: Context): Observable<UserConsents> = Observable.fromCallable {
        val custom = userInfo(context).getAsJsonObject("custom_attributes") ?: JsonObject()
        fun accepted(name: String) = custom.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        UserConsents(accepted("bpmeau-tc"), accepted("bpmeau-pp"),
            custom.get("bpmeau-tc-latest-version")?.takeIf { !it.isJsonNull }?.asString,
            custom.get("bpmeau-pp-latest-version")?.takeIf { !it.isJsonNull }?.asString)
    }
}

class MobileWalletInfo(private val mobileWalletActivated: Boolean?, private val mobileNumber: String?) {
    fun isMobileWalletActivated(): Boolean? = mobileWalletActivated
    fun getMobileNumber(): String? = mobileNumber
}

class UserConsents(val termsAccepted: Boolean, val privacyAccepted: Boolean, val termsVersion: String?, val privacyVersion: String?)

object ConsentChecks {
    /** True while the user has not accepted the latest terms and conditions or privacy policy. */
    @JvmStatic
    fun needsConsent(consents: UserConsents): Boolean = !consents.termsAccepted || !consents.privacyAccepted
}
