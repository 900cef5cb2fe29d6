/*
 * Closes the fuel card edit screen when its dialog button is pressed.
 */
package o

import android.content.DialogInterface

class DeleteFuelCardListener(private val fragment: FuelCardDetailsEditFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.closeScreen()
    }
}
