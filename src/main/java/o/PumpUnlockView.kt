package o

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** What the pump-unlock presenter asks of its screen while the pump is unlocked and fuelling. */
interface PumpUnlockView : BaseView {
    fun showAmount(label: String, amount: String)
    fun hideLoading()
    fun onUnlockFinished()
    fun showUnlockFailure(title: String, message: String)
    fun showErrorMessage(title: String, message: String)
    fun isReady(): Boolean
    fun close()
    fun showFragment(fragment: Fragment, replace: Boolean, addToBackStack: Boolean, transition: TransitionType)
    fun showDelayDialog(message: String, title: String): AlertDialog
}
