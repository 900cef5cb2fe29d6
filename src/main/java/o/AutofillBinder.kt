/*
 * Binds a view to the system autofill service: it looks up AutofillManager, throwing
 * IllegalStateException if absent, and marks the view important for autofill once constructed.
 */
package o

import android.view.View
import android.view.autofill.AutofillManager

internal class AutofillBinder(
    val view: View,
    val registry: AutofillRegistry
) : AutofillSupport {

    /** System autofill service used for the view */
    val autofillManager: AutofillManager =
        view.context.getSystemService(AutofillManager::class.java) ?: throw IllegalStateException(
            "Autofill service could not be located."
        )

    init {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)
    }
}
