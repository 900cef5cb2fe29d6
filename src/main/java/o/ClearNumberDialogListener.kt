/*
 * Button handler for the locked-number dialog that passes the fragment and dialog to clearNumber,
 * which empties the number field.
 */
package o

import android.content.DialogInterface

class ClearNumberDialogListener(private val fragment: PhoneNumberEntryFragment<*>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        PhoneNumberEntryFragment.clearNumber(fragment, dialog)
    }
}
