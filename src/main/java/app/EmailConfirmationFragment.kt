/*
 * Shows the "check your inbox" screen and turns the presenter's outcomes into view changes. After
 * a resend, whether it succeeded or failed, the spinner is hidden and both resend links are
 * enabled again. While gating is in progress, both links stay disabled.
 */
package app

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R

/** The "check your inbox" screen (BaseEmailConfirmationFragment) with its presenter. */
class EmailConfirmationFragment : BaseEmailConfirmationFragment<EmailConfirmationPresenter>() {

    override fun getPresenter(): EmailConfirmationPresenter =
        EmailConfirmationPresenterImpl(requireContext(), SchedulerProvider.getInstance())

    /**
     * An unverified e-mail only clears the progress indicator; the screen stays as it is.
     */
    override fun onEmailNotVerified() {
        hideProgress()
    }

    override fun onEmailResent(message: String) {
        resendDone()
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * The error dialog can only be closed with its OK button.
     */
    override fun onResendFailed(message: String) {
        resendDone()
        showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
            getString(R.string.check_email_send_failed_title), message, false, getString(android.R.string.ok)
        )
    }

    override fun setGatingInProgress(inProgress: Boolean) {
        view?.findViewById<AppCompatTextView>(R.id.resend_email)?.isEnabled = !inProgress
        view?.findViewById<AppCompatTextView>(R.id.resend_email_cip)?.isEnabled = !inProgress
    }

    /** The resend links can be tapped again; the spinner goes. */
    private fun resendDone() {
        // Once the view has been destroyed, the late result changes nothing.
        val root = view ?: return
        root.findViewById<ProgressBar>(R.id.progress_indicator_resend_email).visibility = View.GONE
        root.findViewById<AppCompatTextView>(R.id.resend_email).isEnabled = true
        root.findViewById<AppCompatTextView>(R.id.resend_email_cip).isEnabled = true
    }
}
