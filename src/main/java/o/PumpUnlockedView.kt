/*
 * Declares what a presenter can ask of the pump-unlocked screen: changing fragments, and showing
 * or dismissing its confirm, alert and info dialogs.
 */
package o

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The pump-unlocked screen's own actions (o/PumpUnlockedFragment.kt). */
interface PumpUnlockedView : BaseView {
    fun openFragment(fragment: Fragment, replace: Boolean, addToBackStack: Boolean, transition: TransitionType)
    fun showConfirmDialog(title: String, message: String)
    fun showAlert(title: String, message: String)
    /**
     * Takes the message before the title, unlike the other dialog methods, and hands the built
     * dialog back to the caller.
     */
    fun createDialog(message: String, title: String): AlertDialog
    fun createInfoDialog(title: String, message: String)
    fun dismissDialog()
    fun checkPresenter(): Boolean
    fun markPending()
    fun dismissInfoDialog()
}
