/*
 * Shows the registration details step: it reveals the privacy collection link, fills the progress
 * bar from the calculated registration progress, opens the privacy URL when that link is clicked,
 * and continues to phone number entry.
 */
package app

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.bp.mobile.bpme.commonlibrary.ui.widget.UnderlineTextView

class RegistrationDetailsFragment : BaseRegistrationFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<UnderlineTextView>(com.bp.mobile.bpme.aus.R.id.privacy_collection_text_view).visibility = View.VISIBLE
        // The progress value comes from RegistrationProgressCalculator, evaluated against the
        // current context each time the view is created.
        requireView().findViewById<ProgressBar>(com.bp.mobile.bpme.aus.R.id.registration_progress_bar)
            .progress = RegistrationProgressCalculator().getProgress(requireContext())
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // Other ids get only the handling already done by super.onClick.
            com.bp.mobile.bpme.aus.R.id.privacy_collection_text_view -> openUrl(getString(com.bp.mobile.bpme.aus.R.string.url_for_privacy_collection))
        }
    }

    override fun onContinue() {
        showNextFragment(PhoneNumberEntryFragment.newInstance(true))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
