/*
 * Click listener that submits the fragment's email through submitEmail.
 */
package o

import android.view.View

class SendEmailClickListener(private val fragment: EmailUpdateFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EmailUpdateFragment.submitEmail(fragment)
    }
}
