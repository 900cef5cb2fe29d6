/*
 * Click handler that clears the PIN field and asks for a new verification code.
 */
package o

import android.view.View

class ResendClickListener(private val fragment: PhoneNumberEntryFragment<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        PhoneNumberEntryFragment.resendVerificationCode(fragment)
    }
}
