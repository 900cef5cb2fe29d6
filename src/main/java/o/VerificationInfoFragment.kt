/*
 * Code-verification screen whose presenter's interactor writes the opt-in preferences after a
 * successful verification, and which adds a line naming the number the code was sent to.
 */
package o

import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class VerificationInfoFragment : CodeVerificationFragment() {
    override fun getPresenter(): BasePresenter {
        return VerificationPresenter(
            requireContext(),
            CommunicationPreferences(requireContext(), PreferenceWriter(context)),
            AppSchedulerProvider.getInstance()
        )
    }

    override fun bindViews() {
        super.bindViews()
        // Set after the base binding, with the resource formatted using the country code first and
        // then the number.
        requireView().findViewById<AppCompatTextView>(R.id.verification_code_info).text =
            getString(R.string.verification_code_info, countryCode, phoneNumber)
    }
}
