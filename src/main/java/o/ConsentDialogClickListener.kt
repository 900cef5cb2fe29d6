/*
 * Dialog click listener that confirms the given consent status whichever button is pressed.
 */
package o

import android.content.DialogInterface

class ConsentDialogClickListener(private val consentStatus: ConsentStatus) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        ConsentStatus.confirm(consentStatus)
    }
}
