/*
 * Singleton dialog listener that ignores which button was pressed and passes the dialog to write.
 */
package o

import android.content.DialogInterface
import o.EdgeEndpoint

object WriteDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        EdgeEndpoint.EdgeEnvironmentType.write(dialogInterface)
    }

}
