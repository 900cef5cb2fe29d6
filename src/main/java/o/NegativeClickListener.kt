package o

import android.content.DialogInterface

class NegativeClickListener(private val holder: DialogHolder, private val value: String?) :
    DialogInterface.OnClickListener {
    /**
     * Routes to onNegative with the captured value; throws when callbacks are unset.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        holder.callbacks!!.onNegative(value, holder.dialog)
    }
}
