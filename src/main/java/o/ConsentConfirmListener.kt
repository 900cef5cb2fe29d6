/*
 * Routes any dialog button click to PhoneNumberFragment.onConsentConfirmed with the held fragment
 * and dialog.
 */
package o

import android.content.DialogInterface

internal class ConsentConfirmListener(private val fragment: PhoneNumberFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        PhoneNumberFragment.onConsentConfirmed(fragment, di)
    }
}
