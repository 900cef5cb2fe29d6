/*
 * Dialog listener that passes its stored EdgeEnvironmentType and the dialog to confirm, ignoring
 * which button was pressed.
 */
package o

import android.content.DialogInterface
import o.EdgeEndpoint

class ForwardDialogClickListener(private val type: EdgeEndpoint.EdgeEnvironmentType) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        EdgeEndpoint.EdgeEnvironmentType.confirm(type, dialogInterface)
    }

}
