/*
 * Declares the consent settings that the sign-in and terms screens read: builders for basic and
 * loyalty consents, an enabled flag, and fetching, saving and privacy-policy checks of the user's
 * consents.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import io.reactivex.Observable

/** The consent settings of the sign-in and terms screens (ConsentRequestHandler). */
interface ConsentConfig {
    /**
     * The returned builder only queues consents; nothing reaches the identity service until its
     * sendConsents Completable is subscribed.
     */
    fun buildBasicConsents(context: Context): ConsentListBuilder
    fun buildLoyaltyConsents(context: Context): ConsentListBuilder
    fun isImageTermsUpdateEnabled(): Boolean
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun getConsentString(context: Context): String
    fun fetchUserConsents(context: Context): Observable<BPmeUserConsents>
    fun saveUserConsents(bPmeUserConsents: BPmeUserConsents)
    fun hasAcceptedPrivacyPolicy(context: Context): Boolean
}
