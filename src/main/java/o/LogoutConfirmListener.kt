/*
 * Handler for the leave dialog's OK button that logs the user out through
 * VerifyPhoneBaseFragment.logout.
 */
package o

import android.content.DialogInterface

class LogoutConfirmListener(private val fragment: VerifyPhoneBaseFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        VerifyPhoneBaseFragment.logout(fragment, dialog)
    }
}
