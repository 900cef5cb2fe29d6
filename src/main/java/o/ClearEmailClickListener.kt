/*
 * Click listener that empties the fragment's email field through clearEmail.
 */
package o

import android.view.View

class ClearEmailClickListener(private val fragment: EmailUpdateFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EmailUpdateFragment.clearEmail(fragment)
    }
}
