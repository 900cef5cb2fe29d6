/*
 * Forwards a view click to the static action handler of its TextModalDialog.
 */
package o

import android.view.View

class DialogClickListener(private val handler: TextModalDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        TextModalDialog.onActionClicked(handler)
    }
}
