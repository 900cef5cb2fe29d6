/*
 * Dialog button handler that closes the dialog, whichever button was pressed.
 */
package o

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
