/*
 * Builds a new non-cancelable confirmation dialog for the given ConfirmationFragment on each
 * invocation, or returns null when the fragment has no context. Either button reports the choice
 * to the fragment's presenter, true for positive and false for negative, and then dismisses the
 * dialog.
 */
package o

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class TextInputLayoutDialog(private val layout: ConfirmationFragment) : () -> AlertDialog? {
    override fun invoke(): AlertDialog? {
        return createDialog()
    }
    /**
     * let runs only on a non-null context, which is where the null result comes from.
     */
    private fun createDialog() = layout.context?.let {
        AlertDialog.Builder(it)
            .setMessage(2131887074)
            .setCancelable(false)
            .setPositiveButton(2131887072) { d, _ -> onPositive(layout, d) }
            .setNegativeButton(2131887073) { d, _ -> onNegative(layout, d) }
            .create()
    }
    private companion object {
        private fun onPositive(layout: ConfirmationFragment, di: DialogInterface) {
            // The presenter is told the result before the dialog is dismissed.
            ConfirmationFragment.presenterOf(layout).onResult(true)
            di.dismiss()
        }
        private fun onNegative(layout: ConfirmationFragment, di: DialogInterface) {
            ConfirmationFragment.presenterOf(layout).onResult(false)
            di.dismiss()
        }
    }
}
