/*
 * Shows a logout alert that can't be cancelled, with its title, message and buttons set by five
 * boolean flags passed through the fragment arguments. newInstance stores the flags under string
 * keys that onCreate reads back, and onCreate also builds the presenter that the sign-out button
 * calls. onCreateDialog picks one of three layouts: verify from settings, verify before sign-out,
 * or a plain sign-out prompt. The account-flow and screen callbacks reach shared services through
 * ServiceLocator.instance, which is created when absent.
 */
package o

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import com.bp.mobile.bpme.aus.R

class LogoutWithVerifyPhoneDialogFragment() : BaseDialogFragment(), LogoutView {
    private var isUserWithPassword: Boolean = false
    private var isFromSettings: Boolean = false
    private var shouldRequestPhoneVerification: Boolean = false
    private var hasPhoneVerified: Boolean = false
    private var hasEmailVerified: Boolean = false
    /**
     * This is set in onCreate. The listeners read it only when clicked, so nothing may use it
     * before onCreate has run.
     */
    private lateinit var presenter: LogoutPresenter

    companion object {
        @JvmField
        val TAG: String =
            "LogoutWithVerifyPhoneDialogFragment"

        fun newInstance(
            isUserWithPassword: Boolean,
            isFromSettings: Boolean,
            shouldRequestPhoneVerification: Boolean,
            hasPhoneVerified: Boolean,
            hasEmailVerified: Boolean
        ): LogoutWithVerifyPhoneDialogFragment {
            val fragment = LogoutWithVerifyPhoneDialogFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreate exactly, because a key that doesn't
            // match reads back as false.
            args.putBoolean("is_from_settings", isFromSettings)
            args.putBoolean("is_user_with_password", isUserWithPassword)
            args.putBoolean("should_request_phone_verification", shouldRequestPhoneVerification)
            args.putBoolean("has_phone_verified", hasPhoneVerified)
            args.putBoolean("has_email_verified", hasEmailVerified)
            fragment.arguments = args
            return fragment
        }

        /**
         * Turns off all-caps on the buttons held as negative and positive and gives each the
         * default typeface with style 1. It runs from the show listener, once those buttons exist
         * on the dialog.
         */
        private fun setButtonStyle(dialog: AlertDialog) {
            val negative = dialog.getButton(-2)
            negative.isAllCaps = false
            negative.setTypeface(Typeface.DEFAULT, 1)
            val positive = dialog.getButton(-1)
            positive.isAllCaps = false
            positive.setTypeface(Typeface.DEFAULT, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val it = arguments
        // With no arguments every flag stays false. onCreateDialog then takes the plain sign-out
        // branch with the phone-not-verified message.
        if (it != null) {
            isFromSettings = it.getBoolean("is_from_settings")
            isUserWithPassword = it.getBoolean("is_user_with_password")
            shouldRequestPhoneVerification = it.getBoolean("should_request_phone_verification")
            hasPhoneVerified = it.getBoolean("has_phone_verified")
            hasEmailVerified = it.getBoolean("has_email_verified")
        }
        val context = requireContext()
        presenter = LogoutPresenterImpl(LogoutDataSourceImpl(context), this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = android.app.AlertDialog.Builder(requireContext())
        // Example: if shouldRequestPhoneVerification, isFromSettings and hasEmailVerified are true
        // and isUserWithPassword is false, the dialog shows the phone title, the settings
        // no-password message and the Verify and Not now buttons.
        if (shouldRequestPhoneVerification) {
            builder.setTitle(if (hasEmailVerified) R.string.verify_phone_logout_title else R.string.verify_account_logout_title)
            if (isFromSettings) {
                builder.setMessage(messageId(true))
                builder.setPositiveButton(R.string.verify_phone_logout_verify, verifyListener)
                builder.setNegativeButton(R.string.not_now, dismissListener)
            } else {
                builder.setMessage(messageId(false))
                builder.setPositiveButton(R.string.logout_dialog_sign_out, confirmListener)
                builder.setNegativeButton(R.string.not_now, dismissListener)
            }
        } else {
            builder.setTitle(getString(R.string.logout_dialog_title))
            builder.setMessage(getString(if (hasPhoneVerified) R.string.logout_dialog_message_phone_verified else R.string.logout_dialog_message_phone_not_verified))
            // In this branch Not now is on the positive button and sign-out is on the negative
            // one, the reverse of the verify-before-sign-out layout.
            builder.setPositiveButton(R.string.not_now, dismissListener)
            builder.setNegativeButton(R.string.logout_dialog_sign_out, confirmListener)
        }
        val dialog = builder.create()
        // Both cancel paths are off, so the dialog closes only through its button listeners, and
        // each of them calls dismiss().
        dialog.setCanceledOnTouchOutside(false)
        setCancelable(false)
        dialog.setOnShowListener { setButtonStyle(dialog) }
        return dialog
    }

    /**
     * The parameter shadows the field of the same name, and onCreateDialog passes true in the
     * settings branch and false otherwise. An unverified email returns the email message whatever
     * the other flags are. For example, a verified email, false and a password user give
     * verify_phone_logout_message_password.
     */
    private fun messageId(isFromSettings: Boolean): Int {
        return if (hasEmailVerified) {
            if (isFromSettings) {
                if (isUserWithPassword) R.string.verify_phone_logout_settings_message_password else R.string.verify_phone_logout_settings_message_no_password
            } else if (isUserWithPassword) R.string.verify_phone_logout_message_password else R.string.verify_phone_logout_message_no_password
        } else {
            R.string.verify_phone_logout_message_email_not_verified
        }
    }

    override fun startAccountFlow(keyCode: String, eventType: String) {
        // The shared locator is created on first use
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.accountFlow.start(
            keyCode,
            eventType,
            true
        )
    }

    override fun openScreen(eventType: String) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        // The !! here, as in dismissListener, depends on the assignment just above having filled
        // the instance.
        val locator = ServiceLocator.instance!!
        locator.navigator.navigate(
            locator.screens.create(
                eventType,
                true,
                false,
                locator.javaClass.name
            ), true, false, ScreenTransition.SLIDE_RIGHT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dismisses first, then passes the settings and email flags to the presenter. Both
     * non-settings layouts use it for the sign-out button.
     */
    private val confirmListener =
        DialogInterface.OnClickListener { _, _ ->
            dismiss()
            presenter.onVerifyConfirmed(isFromSettings, hasEmailVerified)
        }
    /**
     * After dismissing, it resumes the shared account flow and creates the locator if needed.
     * Every Not now button uses it.
     */
    private val dismissListener =
        DialogInterface.OnClickListener { _, _ ->
            dismiss()
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            ServiceLocator.instance!!.accountFlow.resume()
        }
    /**
     * Only the settings Verify button uses this listener, and it does nothing except dismiss the
     * dialog.
     */
    private val verifyListener =
        DialogInterface.OnClickListener { _, _ ->
            dismiss()
        }
}
