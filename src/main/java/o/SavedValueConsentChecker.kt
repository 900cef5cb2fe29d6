/*
 * Consent checker that reports consent as required unless the session preferences hold a non-empty
 * saved value. For example, null gives true, "" gives true, and "abc" gives false.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents

class SavedValueConsentChecker : ConsentChecker() {

    // Required while nothing is saved or the saved value is empty
    override fun isRequired(context: Context, consents: BPmeUserConsents?): Boolean {
        // Creates the shared session if none exists so its preferences can be read. The context
        // and consents arguments are never consulted.
        if (AppSession.instance == null) {
            AppSession.instance = AppSession()
        }

        if (AppSession.instance.preferences.savedValue() != null) {
            if (AppSession.instance == null) {
                AppSession.instance = AppSession()
            }
            return AppSession.instance.preferences.savedValue() == ""
        }
        return true
    }
}
