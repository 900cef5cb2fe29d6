/*
 * Stateless dialog button handler that only dismisses the dialog it was clicked in.
 */
package o

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        PhoneNumberEntryFragment.dismissDialog(dialog)
    }
}
