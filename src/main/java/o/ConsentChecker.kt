/*
 * Declares the login check, the SMS-or-email preference check, and the build-then-fetch consent
 * calls the presenter uses.
 */
package o

import android.content.Context
import io.reactivex.Observable

interface CommunicationDataSource : BaseInteractor {
    fun isUserLoggedIn(): Boolean
    fun hasSmsOrEmailPreference(context: Context): Boolean
    fun buildConsentRequest(context: Context, sendSms: Boolean): ConsentRequest
    fun fetchConsents(context: Context, request: ConsentRequest): Observable<ConsentUpdateResponse>
}
