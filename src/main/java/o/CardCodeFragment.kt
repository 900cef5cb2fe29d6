/*
 * Runs the verification-code screen. VerifyCodeFragment inflates the layout, shows the enrollment
 * phone number in bold, wires the verify, resend and cancel buttons and the PIN field, and passes
 * each user action to the VerifyCodePresenter stored as basePresenter. The presenter updates the
 * screen through the view callbacks, such as enabling verify, showing the new-code notice,
 * clearing the code, moving on or showing error dialogs. EnrollmentSession and NavigationHolder
 * singletons are created and stored on first use wherever they are read. ExitClickListener and
 * TimeoutCallback keep a reference to the fragment and route the toolbar exit click and a timeout
 * to it and to its presenter.
 */
package o

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.walletlibrary.views.PinEditText
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import o.VerifyCodeView as EnrollmentView
import kotlin.jvm.functions.Function0

/**
 * Only overrides onDestroyView to call super; the screen's behaviour lives in the nested
 * VerifyCodeFragment, which subclasses extend with a concrete presenter.
 */
class CardCodeFragment : BaseCodeFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every presenter call casts basePresenter to VerifyCodePresenter and asserts it is non-null,
     * so a subclass must supply a presenter of that type before any of these callbacks run.
     */
    abstract class VerifyCodeFragment<P : VerifyCodePresenter?> : BaseFragment<BasePresenter>(), EnrollmentView,
        View.OnClickListener, PinEditText.OnPinEnteredListener {
        /**
         * The isAdded check avoids building the dialog once the fragment is detached, when
         * requireActivity would throw. The positive button hands the fragment to
         * ConfirmCancelListener, and the negative button only dismisses, leaving the user on this
         * screen.
         */
        protected fun showCancelDialog() {
            if (isAdded) {
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.cancel_enrollment_title)
                    .setMessage(R.string.cancel_enrollment_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.continue_enrrolment,
                        ConfirmCancelListener(this))
                    .setNegativeButton(R.string.cancel_caps) { dialog, _ -> dialog.dismiss() }.show()
            }
        }

        /**
         * Marks the PIN as incomplete in the presenter whenever loading ends; onPinEntered sets it
         * back to true after the next full entry.
         */
        override fun hideLoading() {
            (basePresenter as VerifyCodePresenter?)!!.setPinComplete(false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            phoneNumberText = view.findViewById(R.id.phone_number_info)
            // If no session exists yet, a new empty one is created and stored, and the phone
            // number is read from it.
            val formattedPhone = PhoneNumberFormatter.format(
                (if (EnrollmentSession.instance == null) EnrollmentSession()
                    .also { EnrollmentSession.instance = it } else EnrollmentSession.instance!!).phoneNumber)
            val phoneMessage = String.format(getString(R.string.phone_number_message), formattedPhone)
            // With a 30-character message and a 12-character formatted number, the span runs from
            // 17 to 29 and bolds characters 17 through 28. The bold part lines up with the number
            // only if the string resource places the number right before a single trailing
            // character.
            val spannable: Spannable = SpannableString(phoneMessage)
            // Bold the phone number, which sits just before the message's last character.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                phoneMessage.length - formattedPhone.length - 1,
                phoneMessage.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            phoneNumberText.text = spannable

            newCodeText = view.findViewById(R.id.tv_new_code_sent)
            otpInput = view.findViewById(R.id.et_validation_otp_code)
            verifyButton = view.findViewById(R.id.bt_verify_code)
            cancelButton = view.findViewById(R.id.bt_cancel_verification)
            resendButton = view.findViewById(R.id.bt_resend_code)
            // Verify starts disabled until the presenter enables it through setVerifyEnabled.
            setVerifyEnabled(false)
            showKeyboard()
            verifyButton.setOnClickListener(this)
            cancelButton.setOnClickListener(this)
            resendButton.setOnClickListener(this)
            otpInput.setOnPinEnteredListener(this)

            (activity as HostActivity?)?.setActionListener { showCancelDialog() }

            // The toolbar gets an exit label and a back icon, and its click goes through
            // ExitClickListener to confirmExit.
            if (NavigationHolder.instance == null) {
                NavigationHolder.instance = NavigationHolder()
            }
            NavigationHolder.instance!!.navigator
                .setupToolbar(getString(R.string.exit), R.drawable.ic_back, R.drawable.gradient_background,
                        ExitClickListener(this), 0)

        }

        /**
         * Logs an event named by the ask_after_use string, then opens the same confirmation dialog
         * as the cancel button.
         */
        fun confirmExit() {
            EventLogger.log(getString(R.string.ask_after_use), requireContext())
            showCancelDialog()
        }

        /**
         * Hides the keyboard that onViewCreated opened, so it does not stay up after the screen
         * stops.
         */
        override fun onStop() {
            super.onStop()
            hideKeyboard()
        }

        /**
         * Verify sends the typed code. Resend sends the session's phone number and token, creating
         * the session first if it is absent. Cancel opens the confirmation dialog. Clicks from any
         * other view id are ignored.
         */
        override fun onClick(v: View) {
            if (v.id == R.id.bt_verify_code) {
                (basePresenter as VerifyCodePresenter?)!!.verifyCode(otpInput.text.toString())
            } else if (v.id == R.id.bt_resend_code) {

                (basePresenter as VerifyCodePresenter?)!!.resendCode(
                    (if (EnrollmentSession.instance == null) EnrollmentSession()
                        .also { EnrollmentSession.instance = it } else EnrollmentSession.instance!!).phoneNumber,
                    (if (EnrollmentSession.instance == null) EnrollmentSession()
                        .also { EnrollmentSession.instance = it } else EnrollmentSession.instance!!).sessionToken)
            } else if (v.id == R.id.bt_cancel_verification) {
                showCancelDialog()
            }
        }

        /**
         * The text colour follows isEnabled: white when enabled and the dimmed colour when
         * disabled.
         */
        override fun setVerifyEnabled(enabled: Boolean) {
            verifyButton.isEnabled = enabled
            verifyButton.setTextColor(
                if (enabled) ContextCompat.getColor(requireActivity(), R.color.white) else ContextCompat.getColor(
                    requireActivity(), R.color.disabled_text_dark_background
                )
            )
        }

        /**
         * Navigates only while the fragment is attached, using the SLIDE_RIGHT transition; the
         * flags are passed through unchanged.
         */
        override fun navigateNext() {
            if (isAdded) {
                if (NavigationHolder.instance == null) {
                    NavigationHolder.instance = NavigationHolder()
                }
                NavigationHolder.instance!!.navigator
                    .navigateTo(
                        NextScreenFactory.create(false, false, false, true),
                        true,
                        true,
                        TransitionAnimation.SLIDE_RIGHT
                    )
            }
        }

        /**
         * Expects a View visibility constant; HideNewCodeTask passes View.GONE.
         */
        override fun setNewCodeVisibility(visibility: Int) {
            newCodeText.visibility = visibility
        }

        /**
         * Both error dialogs are non-cancelable and close only through their OK button.
         */
        override fun showErrorDialog() {
            showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
                getString(R.string.ops),
                getString(R.string.somethings_gone_wrong_tryagain),
                false,
                getString(R.string.ok_caps)
            )
        }

        override fun showNetworkErrorDialog() {
            showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
                getString(R.string.network_error_dialog_title),
                getString(R.string.network_error_dialog_message),
                false,
                getString(R.string.ok_caps)
            )
        }

        /**
         * Sets the screen name on attach, before any view is created.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            setScreenName("verify_card_code_screen")
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_add_pin_card_code, container, false)
        }

        /**
         * Hides progress, then detaches the view from the presenter before calling release.
         */
        override fun onDestroy() {
            super.onDestroy()
            hideProgress()
            (basePresenter as VerifyCodePresenter?)!!.detachView()
            (basePresenter as VerifyCodePresenter?)!!.release()
        }

        override fun clearCode() {
            otpInput.setText("")
        }

        /**
         * Clears the host action listener set in onViewCreated, so the activity no longer calls
         * showCancelDialog on a destroyed view.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            (activity as HostActivity?)?.setActionListener(null)
        }

        /**
         * Called when the PIN field reports a full entry; hideLoading resets this to false.
         */
        override fun onPinEntered() {
            (basePresenter as VerifyCodePresenter?)!!.setPinComplete(true)
        }

        /**
         * These lateinit views are assigned in onViewCreated; reading them before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var phoneNumberText: TextView
        private lateinit var otpInput: PinEditText
        private lateinit var newCodeText: TextView
        private lateinit var verifyButton: Button
        private lateinit var cancelButton: Button
        private lateinit var resendButton: Button

    }

    /**
     * Holds the fragment for as long as the toolbar keeps this listener.
     */
    class ExitClickListener(private val fragment: VerifyCodeFragment<*>) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.confirmExit()
        }
    }

    /**
     * Calls onTimeout on the fragment's presenter; the cast requires basePresenter to be a
     * VerifyCodePresenter.
     */
    class TimeoutCallback(private val fragment: VerifyCodeFragment<*>) : Function0<Unit> {
        override fun invoke() {
            (fragment.basePresenter as VerifyCodePresenter?)!!.onTimeout()
        }
    }
}
