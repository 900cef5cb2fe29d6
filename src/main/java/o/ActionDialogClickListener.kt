/*
 * Singleton dialog listener that ignores which button was pressed and passes the dialog to
 * onDialogAction.
 */
package o

import android.content.DialogInterface
import o.EdgeEndpoint

object ActionDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        EdgeEndpoint.EdgeEnvironmentType.onDialogAction(dialogInterface)
    }

}
