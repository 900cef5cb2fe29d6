/*
 * Dialog button listener that closes the dialog for whichever button is pressed by calling
 * DialogClickDelegate.dismissDialog.
 */
package o

import android.content.DialogInterface

/**
 * DismissListener dismisses the dialog
 */
object DismissListener : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        DialogClickDelegate.dismissDialog(dialog)
    }
}
