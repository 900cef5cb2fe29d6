/*
 * Handler for the leave dialog's Cancel button that only dismisses the dialog.
 */
package o

import android.content.DialogInterface

object VerifyPhoneDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        VerifyPhoneBaseFragment.dismissDialog(dialog)
    }
}
