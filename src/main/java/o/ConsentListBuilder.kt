package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import io.reactivex.Completable

/**
 * The consents to send for the signed-in user, as the consent settings build them: each is queued by type in a
 * [PollingScheduler] (an update of the user's record of that type, else a new record) and sent by [sendConsents].
 */
class ConsentListBuilder(context: Context) {

    val scheduler = PollingScheduler(context)

    fun addConsent(consentType: String, granted: Boolean, version: String?, channels: List<String>?, existingConsents: BPmeUserConsents?) {
        scheduler.addConsent(consentType, granted, version, channels, existingConsents)
    }

    fun sendConsents(context: Context): Completable = scheduler.sendConsents(context)
}
