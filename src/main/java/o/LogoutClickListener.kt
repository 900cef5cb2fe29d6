/*
 * Click handler on the close icon that asks VerifyPhoneBaseFragment to show its leave dialog.
 */
package o

import android.view.View

class LogoutClickListener(private val fragment: VerifyPhoneBaseFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        VerifyPhoneBaseFragment.showLeaveDialog(fragment)
    }
}
