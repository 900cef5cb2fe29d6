/*
 * Base screen for checking a phone number with a code sent to it. The number and country code come
 * from the fragment's arguments, the user types the code, and the shared onClick either submits it
 * or asks the presenter to resend it by SMS. Button states, loading and invalid-code errors are
 * set through overridden view methods, two of which post to the UI thread. The close icon asks for
 * confirmation before logging out, and the back icon pops the back stack.
 */
package o

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.BaseLandingFragment as LandingFragment

abstract class VerifyPhoneBaseFragment : CodeVerificationFragment() {


    /**
     * Each call builds a new presenter whose interactor writes the opt-in preferences after a
     * successful verification.
     */
    override fun getPresenter(): BasePresenter {
        return VerificationPresenter(
            requireContext(),
            CommunicationPreferences(requireContext(), PreferenceWriter(context)),
            AppSchedulerProvider.getInstance()
        )
    }

    /**
     * Missing keys fall back to empty strings. With no arguments at all, both fields keep their
     * previous values.
     */
    override fun onFragmentArgumentsRead() {
        arguments?.let {
            phoneNumber = it.getString("phone_number", "")
            countryCode = it.getString("phone_number_country_code", "")
        }
    }

    override fun setScreenTitle() {
        screenName = "cip_verify_your_number_screen"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verify_phone, container, false)
    }

    /**
     * Wires close, back, confirm and resend. Confirm and resend share this fragment's onClick,
     * which tells them apart by view id. The info line joins country code and number with no
     * space, so "+61" and "123" give "+61123".
     */
    override fun bindViews() {
        requireView().findViewById<ImageView>(R.id.close_image_view).setOnClickListener(
            LogoutClickListener(
                this
            )
        )
        requireView().findViewById<ImageView>(R.id.back_image_view).setOnClickListener(
            NavigateBackListener(
                this
            )
        )
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button_verify_phone).setOnClickListener(this)
        requireView().findViewById<AppCenterEventButton>(R.id.action_resend_code_cip).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.info_text_label).text =
            String.format(getString(R.string.verify_phone_info), "$countryCode$phoneNumber")

        // Any edit to the code clears the error and tells the presenter the code changed.
        requireView().findViewById<TextInputEditText>(R.id.verify_code_edit_text).addTextChangedListener(
            ViewTextWatcher(requireView().findViewById<TextInputEditText>(R.id.verify_code_edit_text), object: ViewTextWatcher.Listener {
                override fun onAfterTextChanged(view: View, editable: Editable) {
                    showCodeError(true)
                    basePresenter.onCodeChanged()
                }
            })
        )
    }

    /**
     * Runs on the UI thread and only while an activity is attached. Verify is enabled only for a
     * non-empty code, while resend is always enabled again.
     */
    override fun enableVerifyButton() {
        activity?.let {
            it.runOnUiThread {
                requireView().findViewById<CustomLoadingButton>(R.id.confirm_button_verify_phone).isEnabled =
                    !requireView().findViewById<TextInputEditText>(R.id.verify_code_edit_text).text.isNullOrEmpty()

                requireView().findViewById<AppCenterEventButton>(R.id.action_resend_code_cip).isEnabled = true
            }
        }
    }

    /**
     * Disables both buttons on the UI thread and does nothing when no activity is attached.
     */
    override fun disableButtons() {
        activity?.let {
            it.runOnUiThread {
                requireView().findViewById<CustomLoadingButton>(R.id.confirm_button_verify_phone).isEnabled =
                    false

                requireView().findViewById<AppCenterEventButton>(R.id.action_resend_code_cip).isEnabled =
                    false
            }
        }
    }

    /**
     * Both branches set the experience flag to false and show loading first. Confirm submits the
     * typed code and hides the keyboard if still added, and resend asks for a new code over SMS
     * for the stored number and country code.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirm_button_verify_phone -> {
                ExperienceEventStub.setFlag(false)
                updateLoadingState(true, false)
                basePresenter.submitCode(
                    requireView().findViewById<TextInputEditText>(R.id.verify_code_edit_text).text.toString(),
                    true
                )
                if (isAdded) {
                    hideKeyboard()
                }
            }
            R.id.action_resend_code_cip -> {
                ExperienceEventStub.setFlag(false)
                updateLoadingState(true, true)
                basePresenter.resendCode(phoneNumber, countryCode, VerificationChannel.SMS.value)
            }
        }
    }

    /**
     * Traced cases: (true,false) puts confirm into loading. (true,true) leaves confirm idle, shows
     * the progress bar and makes resend INVISIBLE so it keeps its space. With isLoading false,
     * whatever isResend is, confirm is idle, the progress bar is gone and resend is visible.
     */
    override fun updateLoadingState(isLoading: Boolean, isResend: Boolean) {
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button_verify_phone).setLoading(
            isLoading && !isResend
        )
        requireView().findViewById<ProgressBar>(R.id.progress_action_resend_cip).visibility =
            if (isResend && isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<AppCenterEventButton>(R.id.action_resend_code_cip).visibility =
            if (isResend && isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Only a success with an attached activity marks the phone as verified in the session; a
     * failure does nothing here.
     */
    override fun onVerifyCompleted(success: Boolean) {
        if (success) activity?.let {
            SessionManager.onPhoneVerified(requireContext())
        }
    }

    override fun showInvalidCode() {
        showCodeError(false)
    }

    /**
     * True means no error and clears the message and error state; false shows the invalid-code
     * message. showInvalidCode passes false and each edit passes true.
     */
    internal fun showCodeError(isValid: Boolean) {
        requireView().findViewById<TextInputLayout>(R.id.verify_code_edit_text_layout).error =
            if (isValid) null else getString(R.string.verify_phone_invalid_code)
        requireView().findViewById<TextInputLayout>(R.id.verify_code_edit_text_layout).isErrorEnabled =
            !isValid
    }

    /**
     * Left empty, so this screen adds no header.
     */
    override fun setupHeader() {
    }

    /**
     * Left empty, so this screen adds no footer.
     */
    override fun setupFooter() {
    }

    companion object {

        private val TAG: String = javaClass.simpleName

        /**
         * Always returns a VerifyPhoneFragment, with the two keys that onFragmentArgumentsRead
         * reads.
         */
        fun newInstance(
            phoneNumber: String,
            countryCode: String
        ): VerifyPhoneBaseFragment {
            return VerifyPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString("phone_number", phoneNumber)
                    putString("phone_number_country_code", countryCode)
                }
            }
        }

        /**
         * Pops the activity's fragment manager and does nothing when detached.
         */
        fun navigateBack(fragment: VerifyPhoneBaseFragment) {
            fragment.activity?.supportFragmentManager?.popBackStack()
        }

        /**
         * Dismisses the dialog, tracks logout start and success back to back, clears the session
         * and logs the event. Then, if a host activity is found, it shows the landing fragment,
         * empties the back stack and finishes the flow.
         */
        fun logout(fragment: VerifyPhoneBaseFragment, dialog: DialogInterface) {
            dialog.dismiss()
            SessionManager.eventTracker.track(TrackingEvent.LOGOUT_START)
            SessionManager.eventTracker.track(TrackingEvent.LOGOUT_SUCCESS)
            SessionManager.clearSession()
            EventLogger.logEvent(fragment.getString(R.string.event_logout))
            fragment.hostActivity()?.let {
                it.showFragment(LandingFragment.newInstance(), false, true)
                it.popAll()
                it.finishFlow()
            }
        }

        fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

        /**
         * Shows nothing unless the fragment is added. The positive button is Cancel and only
         * dismisses, while the negative button is OK and logs out, so confirming the leave is the
         * negative action.
         */
        fun showLeaveDialog(fragment: VerifyPhoneBaseFragment) {
            if (fragment.isAdded) {
                val builder = android.app.AlertDialog.Builder(fragment.activity)
                builder.setTitle(if (fragment.activity != null) "Are you sure you want to leave?" else null)
                builder.setMessage(
                    if (fragment.activity != null)
                        "By leaving now you will be logged out and you will need to sign in." else null
                )
                builder.setPositiveButton(
                    fragment.activity?.getString(android.R.string.cancel),
                    VerifyPhoneDismissListener
                )
                builder.setNegativeButton(
                    fragment.activity?.getString(android.R.string.ok),
                    LogoutConfirmListener(fragment)
                )
                builder.show()
            }
        }
    }
}
