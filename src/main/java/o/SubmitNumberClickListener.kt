/*
 * Click handler that submits the typed number to request a verification code.
 */
package o

import android.view.View

class SubmitNumberClickListener(private val fragment: PhoneNumberEntryFragment<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        PhoneNumberEntryFragment.submitNumber(fragment)
    }
}
