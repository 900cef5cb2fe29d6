/*
 * Implements the consent data source by reading the user ID from the cached consent response and
 * delegating all other calls to the shared ServiceRegistry instance. Each method creates that
 * instance lazily if it is absent. The presenter passes the request from buildConsentRequest to
 * fetchConsents.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import io.reactivex.Observable
import o.CommunicationDataSource as ConsentChecker
import o.ConsentServices as ServiceRegistry

class ConsentCheckerImpl : BaseInteractorImpl(), ConsentChecker {

    /**
     * Returns whatever userIdOf finds in the cached response, which may be null.
     */
    override fun getUserId(): String? {
        return PollingScheduler.userIdOf(UserConsentsCache.getInstance().responseGetUserConsents)
    }

    override fun hasSmsOrEmailPreference(context: Context): Boolean {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = ServiceRegistry()
        }
        return ServiceRegistry.instance.sessionWrapper.isSmsEnabled(context)
    }

    override fun isUserLoggedIn(): Boolean {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = ServiceRegistry()
        }
        return ServiceRegistry.instance.sessionWrapper.hasToken()
    }

    override fun buildConsentRequest(context: Context, sendSms: Boolean): ConsentRequest {
        val request = ConsentRequest()
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = ServiceRegistry()
        }
        request.cardNumber = ServiceRegistry.instance.userSession.cardNumber()
        request.token = TokenStore.token(context, TokenStore.tokenKey)
        // sendSms becomes the string "1" when true and "0" when false.
        request.isLoyaltyPaymentEnabled = if (sendSms) "1" else "0"
        return request
    }

    /**
     * Returns the session wrapper's observable without subscribing, so the caller chooses the
     * schedulers.
     */
    override fun fetchConsents(context: Context, request: ConsentRequest): Observable<ConsentUpdateResponse> {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = ServiceRegistry()
        }
        return ServiceRegistry.instance.sessionWrapper.fetchConsents(context, request)
    }
}
