/*
 * Click listener that ignores the button position and forwards its holder and the dialog to
 * UserTouchListenerHolder.onOrientationMismatch.
 */
package o

import android.content.DialogInterface

class OrientationMismatchClickListener(private val listener: UserTouchListenerHolder) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, position: Int) {
        UserTouchListenerHolder.onOrientationMismatch(listener, dialogInterface)
    }
}
