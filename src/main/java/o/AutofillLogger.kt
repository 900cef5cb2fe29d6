/*
 * Singleton autofill callback that forwards each autofill event unchanged to the platform's
 * default handling.
 */
package o

import android.view.View
import android.view.autofill.AutofillManager

object AutofillLogger : AutofillManager.AutofillCallback() {
    override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
        super.onAutofillEvent(view, virtualId, event)
    }
}
