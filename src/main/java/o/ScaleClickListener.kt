/*
 * Dialog click listener that ignores which button was pressed and passes the dialog, with its
 * stored holder, to UserTouchListenerHolder.read.
 */
package o

import android.content.DialogInterface

class ScaleClickListener(private val holder: UserTouchListenerHolder) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        UserTouchListenerHolder.read(this.holder, dialog)
    }
}
