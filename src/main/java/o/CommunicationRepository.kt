package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import io.reactivex.Observable

/** The communication screen's consent lookups (o/ConsentCheckerImpl.kt). */
typealias CommunicationRepository = ConsentCheckerImpl

/** A repository of the signed-in user's data. */
interface BaseInteractor {
    /** The channels of the user's marketing consent as the records spell them ("sms;email"), null without one. */
    fun getUserId(): String?
}

abstract class BaseInteractorImpl : BaseInteractor

/** The loyalty points choice for the user's rewards card (the rewards service's loyalty payment flag). */
class ConsentRequest {
    var cardNumber: String? = null
    var token: String? = null

    /** "1": points are used to pay, "0": they are not. */
    var isLoyaltyPaymentEnabled: String? = null
}

/** The rewards service's answer: status 0 when the choice was kept. */
class ConsentUpdateResponse(val status: Int)

/** Tokens the app keeps in its preferences. */
object TokenStore {
    /** The rewards service's access token. */
    const val tokenKey = "loyalty_access_token"

    @JvmStatic
    fun token(context: Context, key: String): String? = context.getAppPreferences().getString(key, null)

    /** The backends' access token from the token proxy (o/AuthorizedApiClient.java; its refresh token: "imc_refresh_token"). */
    const val ACCESS_TOKEN_KEY = "imc_access_token"

    @JvmStatic
    fun get(context: Context, key: String): String? = token(context, key)

    @JvmStatic
    fun save(context: Context, key: String, value: String?) = context.getAppPreferences().edit().putString(key, value).apply()
}

/** The signed-in user's consents at the identity service. */
class ConsentUserSession {
    fun getSource(context: Context): Observable<BPmeUserConsents> = ConsentApiHolder.get().api.getUserConsents(context)

    /** The user's rewards card: the rewards area keeps it, and it is not in this build, so there is none. */
    fun cardNumber(): String? = null
}

/** The signed-in session as the communication screen reads it. */
class ConsentSessionWrapper {

    /** Whether the user's marketing consent names the SMS channel. */
    fun isSmsEnabled(context: Context): Boolean =
        PollingScheduler.containsChannel(MarketingChannel.SMS.value,
            PollingScheduler.getMarketingChannels(UserConsentsCache.getInstance().responseGetUserConsents))

    /** Whether a signed-in session is stored. */
    fun hasToken(): Boolean {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return false
        return AccessTokenReader.read(activity) != null
    }

    /** The loyalty points choice goes to the rewards service, which is not in this build: it is refused. */
    fun fetchConsents(context: Context, request: ConsentRequest): Observable<ConsentUpdateResponse> =
        Observable.error(UnsupportedOperationException("The rewards service is not in this build"))
}
