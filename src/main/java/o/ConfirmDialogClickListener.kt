/*
 * Handles OK in the leave dialog by dismissing it, then tells the fragment's presenter, cast to
 * EdgeExtensionListener, that leaving was confirmed.
 */
package o

import android.content.DialogInterface
import o.EdgeExtensionListener

class ConfirmDialogClickListener(private val fragment: CommsPreferenceFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        with(fragment) {
            dialogInterface.dismiss()
            (basePresenter as EdgeExtensionListener).onLeaveConfirmed()
        }
    }

}
