package o

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle

/**
 * Logout dialog whose title, message and buttons depend on five flags read from the fragment
 * arguments.
 */
class LogoutWithVerifyPhoneDialogFragment() : BaseDialogFragment(), LogoutView {
    private var isUserWithPassword: Boolean = false
    private var isFromSettings: Boolean = false
    private var shouldRequestPhoneVerification: Boolean = false
    private var hasPhoneVerified: Boolean = false
    private var hasEmailVerified: Boolean = false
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
            // Flags travel in the arguments bundle so they survive re-creation of the fragment.
            // The keys must match the ones read in onCreate.
            val fragment = LogoutWithVerifyPhoneDialogFragment()
            val args = Bundle()
            args.putBoolean("is_from_settings", isFromSettings)
            args.putBoolean("is_user_with_password", isUserWithPassword)
            args.putBoolean("should_request_phone_verification", shouldRequestPhoneVerification)
            args.putBoolean("has_phone_verified", hasPhoneVerified)
            args.putBoolean("has_email_verified", hasEmailVerified)
            fragment.arguments = args
            return fragment
        }

        private fun setButtonStyle(dialog: AlertDialog) {
            // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE, and style 1 is
            // Typeface.BOLD.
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
        // With no arguments every flag keeps its false default. A missing key also reads as false.
        val it = arguments
        if (it != null) {
            isFromSettings = it.getBoolean("is_from_settings")
            isUserWithPassword = it.getBoolean("is_user_with_password")
            shouldRequestPhoneVerification = it.getBoolean("should_request_phone_verification")
            hasPhoneVerified = it.getBoolean("has_phone_verified")
            hasEmailVerified = it.getBoolean("has_email_verified")
        }
        val context = requireContext()
        // The presenter is lateinit, so it must be set here before any button listener can run.
        presenter = LogoutPresenterImpl(LogoutDataSourceImpl(context), this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = android.app.AlertDialog.Builder(requireContext())
        // Only the verification branch uses messageId. The other branch shows one of two messages,
        // chosen by hasPhoneVerified.
        if (shouldRequestPhoneVerification) {
            builder.setTitle(if (hasEmailVerified) 2131888525 else 2131888526)
            if (isFromSettings) {
                builder.setMessage(messageId(true))
                builder.setPositiveButton(2131888502, verifyListener)
                builder.setNegativeButton(2131887176, dismissListener)
            } else {
                builder.setMessage(messageId(false))
                builder.setPositiveButton(2131886749, confirmListener)
                builder.setNegativeButton(2131887176, dismissListener)
            }
        } else {
            builder.setTitle(getString(2131886750))
            builder.setMessage(getString(if (hasPhoneVerified) 2131886748 else 2131886747))
            // Here the positive button dismisses and the negative one confirms, the reverse of the
            // branch above.
            builder.setPositiveButton(2131887176, dismissListener)
            builder.setNegativeButton(2131886749, confirmListener)
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Outside touches and the back button are both blocked, so the dialog closes only through
        // its buttons.
        setCancelable(false)
        // AlertDialog buttons exist only once the dialog is shown, so styling waits for the show
        // callback.
        dialog.setOnShowListener { setButtonStyle(dialog) }
        return dialog
    }

    private fun messageId(isFromSettings: Boolean): Int {
        // Without a verified email the message is the same whatever the other flags are.
        return if (hasEmailVerified) {
            if (isFromSettings) {
                if (isUserWithPassword) 2131888518 else 2131888517
            } else if (isUserWithPassword) 2131888519 else 2131888520
        } else {
            2131888521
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

    private val confirmListener =
        DialogInterface.OnClickListener { _, _ ->
            dismiss()
            presenter.onVerifyConfirmed(isFromSettings, hasEmailVerified)
        }
    private val dismissListener =
        DialogInterface.OnClickListener { _, _ ->
            dismiss()
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            // Closing the dialog through this button resumes the shared account flow.
            ServiceLocator.instance!!.accountFlow.resume()
        }
    /**
     * The verify button only closes the dialog and makes no presenter call.
     */
    private val verifyListener =
        DialogInterface.OnClickListener { _, _ ->
            dismiss()
        }
}
