/*
 * Click handler that takes the fragment from the code step back to number entry.
 */
package o

import android.view.View

class ChangeNumberListener(private val fragment: PhoneNumberEntryFragment<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        PhoneNumberEntryFragment.showNumberEntry(fragment)
    }
}
