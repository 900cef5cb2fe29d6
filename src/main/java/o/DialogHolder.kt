/*
 * Holds the shown AlertDialog and the callbacks that the click listeners call for the positive,
 * negative and neutral buttons; a companion field can keep one shared holder.
 */
package o

import androidx.appcompat.app.AlertDialog

class DialogHolder {
    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var callbacks: DialogCallbacks? = null

    interface DialogCallbacks {
        fun onPositive(value: String?, alertDialog: AlertDialog?)
        fun onNegative(value: String?, alertDialog: AlertDialog?)
        fun onNeutral(value: String?, alertDialog: AlertDialog?)
    }

    companion object {
        @JvmField
        var instance: DialogHolder? = null
    }
}
