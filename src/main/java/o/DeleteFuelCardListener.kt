package o

import android.content.DialogInterface

class DeleteFuelCardListener(private val fragment: EditFuelCardFragment) : DialogInterface.OnClickListener {

    /**
     * Confirming removal closes the edit screen through the fragment.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.closeScreen()
    }
}
