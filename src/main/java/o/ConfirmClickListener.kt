/*
 * Dialog button listener that passes its stored value and the holder's current dialog to the
 * neutral callback.
 */
package o

import android.content.DialogInterface

class ConfirmClickListener(private val holder: DialogHolder, private val value: String?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The callbacks must be set before any click, or the !! throws.
        holder.callbacks!!.onNeutral(value, holder.dialog)
    }
}
