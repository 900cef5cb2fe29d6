package o

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    /**
     * Whatever button was pressed, the dialog is only dismissed through DialogHelper.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        DialogHelper.dismiss(dialog)
    }
}
