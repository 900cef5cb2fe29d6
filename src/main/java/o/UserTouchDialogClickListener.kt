/*
 * Click listener that ignores the button position and passes its holder and the dialog to
 * UserTouchListenerHolder.onUserTouchDialogClick.
 */
package o

import android.content.DialogInterface

internal class UserTouchDialogClickListener(private val listener: UserTouchListenerHolder) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, position: Int) {
        UserTouchListenerHolder.onUserTouchDialogClick(listener, dialogInterface)
    }
}
