/*
 * Dialog click listener that passes the dialog to DialogHelper.dismiss, whichever button was
 * pressed.
 */
package o

import android.content.DialogInterface
import app.DialogHelper

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        DialogHelper.dismiss(dialog)
    }
}
