package o

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.TransitionType
import com.bp.mobile.bpme.aus.R

/** The pump-unlocked screen: the pump is unlocked and the app waits for the fuelling to start and end. */
class DefaultPumpUnlockedFragment : PumpUnlockedFragment<DefaultPumpUnlockPresenter>(), PumpUnlockView {

    override fun getPresenter() = DefaultPumpUnlockPresenter(requireContext(), this)

    override fun showAmount(label: String, amount: String) {
        view?.findViewById<TextView>(R.id.unlock_amount_label)?.text = "$label: $amount"
    }

    override fun hideLoading() = hideProgress()

    override fun onUnlockFinished() = dismissDialog()

    override fun showUnlockFailure(title: String, message: String) = showAlert(title, message)

    override fun showErrorMessage(title: String, message: String) = showAlert(title, message)

    override fun isReady(): Boolean = isAdded && checkPresenter()

    /** Not on screen when the fuelling ended: the presenter moves on when the screen resumes. */
    override fun close() = markPending()

    override fun showFragment(fragment: Fragment, replace: Boolean, addToBackStack: Boolean, transition: TransitionType) =
        openFragment(fragment, replace, addToBackStack, transition)

    override fun showDelayDialog(message: String, title: String): AlertDialog = createDialog(message, title)
}
