/*
 * Runs a two-step phone verification on one inflated layout: the user first types a mobile number
 * and asks for a code, then the same views are reconfigured to take a four-character code and
 * verify it. showCodeEntryScreen sets up the number step and showPhoneEntryScreen sets up the code
 * step. showPhoneEntryScreen is a PhoneEntryView method, so the presenter decides when the code
 * step appears, while the back actions return to the number step. Click listeners call the
 * companion functions, which read the phoneNumber and verificationCode kept on the fragment and
 * pass them to the presenter. onCodeVerified then picks the next screen from the registration
 * module's state.
 */
package o

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.bp.mobile.bpme.registrationlibrary.view.PinEditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

abstract class PhoneNumberEntryFragment<P : PhoneEntryPresenter> : BaseFragment<P>(), PhoneEntryView {

    /**
     * Used as the request code for the READ_PHONE_STATE request and matched again in
     * onRequestPermissionsResult, so both must see the same value.
     */
    private var retryDelay: Int = 15
    /**
     * When false, onCodeVerified checks with the navigator whether the user already has a wallet
     * and may end registration at once.
     */
    private var isNewUserWithoutWallet = false
    /**
     * Set only when the PIN field reports exactly four characters. confirmCode reads it, so
     * reading it before any PIN has been entered throws UninitializedPropertyAccessException.
     */
    private lateinit var verificationCode: String
    /**
     * Watcher used on the number step. It passes each edit to the presenter, first for validation
     * and then as the changed number. It finds the field through a lambda, so it can be built when
     * the fragment is constructed, before any view exists.
     */
    protected var phoneNumberWatcher: TextWatcher = ViewTextWatcher(
        { requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text) },
        object : ViewTextWatcher.Listener {
            override fun onAfterTextChanged(view: View, editable: Editable) {
                val presenter = basePresenter
                presenter.validatePhoneNumber(editable.toString())
                presenter.onPhoneNumberChanged(editable.toString())
            }
        })
    /** The code step's watcher on the number field, taken off again when the number step shows. */
    private var codeWatcher: TextWatcher? = null


    /**
     * Asks for the keyboard to be shown and for the window to resize around it while this
     * fragment's activity is in front.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The single layout used by both steps. The host is told the content view exists only when
        // it is an ActivityBase.
        val view = inflater.inflate(2131558621, container, false)
        (context as? ActivityBase)?.onContentViewCreated()

        // A missing argument counts as true, which skips the existing-wallet check in
        // onCodeVerified.
        this@PhoneNumberEntryFragment.isNewUserWithoutWallet = requireArguments().getBoolean(
            "is_new_user_without_wallet", true
        )
        return view
    }
    /**
     * The number last submitted, stored by submitNumber. Resend and verify reuse it, and the
     * number step puts it back in the field. While it is non-empty, setMaxNumberLength leaves the
     * field's filters alone.
     */
    internal var phoneNumber: String = ""

    /**
     * Hides the PIN field and installs its listener, then always opens on the number step.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PinEditText>(R.id.txt_pin_entry).visibility = View.GONE
        requireView().findViewById<PinEditText>(R.id.txt_pin_entry).setOnPinEnteredListener(object: PinEditText.PinEnteredListener {
            override fun onPinEntered(sequence: CharSequence?) {
                // Only a sequence of exactly four characters is stored and enables continue; any
                // other length changes nothing.
                if (sequence.toString().length == 4) {
                    verificationCode = sequence.toString()
                    requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).isEnabled = true
                }
            }

            // Clearing the PIN disables continue, so the stored verificationCode cannot be
            // submitted until four characters are entered again.
            override fun onPinCleared() {
                requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).isEnabled = false
            }
        })
        showCodeEntryScreen()
    }


    /**
     * Sets the number step's toolbar, with a close icon wired to ExitRegistrationClickListener.
     */
    private fun showVerifyScreen() {
        requireActivity()
        (activity as ActivityBase).setToolbar(
            "Register",
            R.drawable.ic_close,
            R.drawable.gradient_background,
            ExitRegistrationClickListener(this),
            0
        )
        // The menu's close item belongs only to the code step, and showPhoneEntryScreen turns the
        // menu back on.
        setHasOptionsMenu(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_close_screen, menu)
    }

    /**
     * The close item logs a logout event and navigates to the navigator's exit fragment. Every
     * other item goes to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_action_close_screen -> {
            ScreenTracker.logAction(getString(R.string.event_logout), requireContext())
            val host = activity as ActivityBase
            // Creates the shared registration module on first use; the same check comes before
            // every later access in this class.
            if (RegistrationModule.instance == null) {
                RegistrationModule.instance = RegistrationModule()
            }
            host.navigateTo(
                RegistrationModule.instance!!.navigator.createExitFragment(),
                true,
                false,
                TransitionAnimation.SLIDE_RIGHT
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Turns the shared layout into the code step. It hides the number field and its prefix, shows
     * an empty focused PIN field, points the link button at resend and the continue button at
     * verify, and makes both toolbar back and system back return to the number step.
     */
    override fun showPhoneEntryScreen() {
        ScreenTracker.setScreenName("verify_code_screen")
        ScreenTracker.trackScreen(
            requireContext()
        )
        requireActivity()
        requireView().findViewById<TextView>(R.id.top_title).text = "Check your messages"
        requireView().findViewById<ImageView>(R.id.ic_mobile_icon).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.enter_number_prefix_edit_text_layout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.phone_info_text_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.verification_code_title).text = getString(2131888501)
        // The number field is hidden here, but it gets a fresh code watcher that enables continue
        // only at exactly four characters. The previous codeWatcher is removed first, so repeated
        // visits keep at most one.
        requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).apply {
            hint = "1234"
            codeWatcher?.let { removeTextChangedListener(it) }
            addTextChangedListener(ViewTextWatcher(this, object: ViewTextWatcher.Listener {
                override fun onAfterTextChanged(view: View, editable: Editable) {
                    requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).isEnabled = editable.length == 4
                }
            }
            ).also { codeWatcher = it })
            visibility = View.GONE
        }
        requireView().findViewById<AppCenterEventButton>(R.id.action_text).apply {
            visibility = View.VISIBLE
            gravity = Gravity.START
            setOnClickListener(ResendClickListener(this@PhoneNumberEntryFragment))
        }
        requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).apply {
            // Continue starts disabled until the PIN listener or code watcher sees four
            // characters.
            isEnabled = false
            requireActivity()
            setButtonText("Verify")
            setOnClickListener(VerifyCodeClickListener(this@PhoneNumberEntryFragment))
        }

        // The PIN is cleared, focused and given the keyboard, so every visit to this step starts
        // with an empty code.
        requireView().findViewById<PinEditText>(R.id.txt_pin_entry).apply {
            visibility = View.VISIBLE
            requestFocus()
            setText("")
            val inputMethodManagerUse =
                this@PhoneNumberEntryFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManagerUse?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
        // The toolbar's back icon returns to the number step through ChangeNumberListener, and the
        // options menu with its close item is turned back on.
        requireActivity()
        (activity as ActivityBase).setToolbar(
            "Register",
            R.drawable.ic_back,
            R.drawable.gradient_background,
            ChangeNumberListener(this@PhoneNumberEntryFragment),
            0
        )
        setHasOptionsMenu(true)
        (activity as ActivityBase).setBackAction {
            // System back on the code step returns to the number step instead of leaving; onStop
            // clears this action.
            showCodeEntryScreen()
        }

        requireView().findViewById<ProgressBar>(R.id.registration_progress_bar).progress = RegistrationProgressCalculator().verifyCodeStepProgress(requireContext())
        // Hook for subclasses. It is called last, so any texts it sets replace the ones set above.
        setupViews()
    }

    /** The code step's own texts, set once it shows (a variant, o/EventSource.kt, names the number the code went to). */
    protected open fun setupViews() {}

    /** The number the code was sent to, as the variants read it. */
    protected val phone: String get() = phoneNumber

    /**
     * Turns the shared layout into the number step. It is called when the view is first created
     * and whenever the user comes back from the code step.
     */
    private fun showCodeEntryScreen() {
        ScreenTracker.setScreenName("send_verification_code_screen")
        ScreenTracker.trackScreen(
            requireContext()
        )

        requireActivity()
        requireView().findViewById<TextView>(R.id.top_title).text = "Mobile number"
        requireView().findViewById<ImageView>(R.id.ic_mobile_icon).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.enter_number_prefix_edit_text_layout).visibility =
            View.VISIBLE
        requireActivity()
        requireView().findViewById<TextView>(R.id.email_info_text_view).text = "Please enter a valid Australian mobile number so that we can verify your account."
        requireView().findViewById<AppCenterEventButton>(R.id.action_text).visibility = View.GONE
        requireView().findViewById<PinEditText>(R.id.txt_pin_entry).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.phone_info_text_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.verification_code_title).text  = getString(2131887312)

        basePresenter.onPhoneEntryShown()

        // The field's current text is reported as if the user had typed it, so the error and
        // continue button match a restored number straight away.
        basePresenter.validatePhoneNumber(
            requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).text.toString()
        )
        basePresenter.onPhoneNumberChanged(
            requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).text.toString()
        )

        requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).apply {
            requireActivity()
            setButtonText("Send verification code")
            setOnClickListener(SubmitNumberClickListener(this@PhoneNumberEntryFragment))
        }

        // codeWatcher is removed before setText, so putting back phoneNumber cannot change the
        // continue button through the code-step rule. On the first visit phoneNumber is empty, so
        // the field is cleared.
        requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).apply {
            requestFocus()
            visibility = View.VISIBLE
            codeWatcher?.let { removeTextChangedListener(it) }
            setText(phoneNumber)
            hint = "e.g 123456789"

            addTextChangedListener(phoneNumberWatcher)
        }
        showVerifyScreen()

        (activity as ActivityBase).setBackAction {
            // Back from the number step resets the registration flow, strips this step's toolbar
            // state, resets the host's navigation when it is the app's HostActivity, and shows the
            // registration fragment from the landing navigation.
            if (RegistrationModule.instance == null) {
                RegistrationModule.instance = RegistrationModule()
            }
            RegistrationModule.instance!!.navigator.resetFlow()
            // The app bar as the landing's Register leaves it: no close icon, click or background of this step.
            requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.run { navigationIcon = null; background = null; setNavigationOnClickListener(null) }
            (activity as? app.HostActivity)?.resetNavigation()
            (activity as ActivityBase).navigateTo(app.LandingNavigation.createRegistrationFragment(), true, false, TransitionAnimation.SLIDE_RIGHT)
        }

        ActivityDecorator.decorate(requireActivity())
        // Replaces the title and info text set earlier in this method, so these resource strings
        // are what the user sees.
        requireView().findViewById<TextView>(R.id.top_title).text = getString(2131886840)
        requireView().findViewById<TextView>(R.id.email_info_text_view).text = getString(
            2131886838)
        requireView().findViewById<ProgressBar>(R.id.registration_progress_bar).progress = RegistrationProgressCalculator().phoneNumberStepProgress(requireContext())
        // Runs on every visit to the number step; below it, the check skips Android 11 (API 30)
        // and later.
        this.requestPhonePermission()
    }

    /**
     * Below Android 11 this prefills the number field from the device. Without READ_PHONE_STATE it
     * requests the permission under code retryDelay, and the fill happens in
     * onRequestPermissionsResult. With the permission, the number is read and filled at once.
     */
    private fun requestPhonePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!PhoneNumberReader.hasPermission(
                    activity as Context,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                this@PhoneNumberEntryFragment.requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    retryDelay
                )
            } else {
                requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).setText(
                    formatPhoneNumber(
                        PhoneNumberReader.readPhoneNumber(requireContext())
                    )
                )
                requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).setText(
                    formatPhoneNumber(
                        PhoneNumberReader.readPhoneNumber(requireContext())
                    )
                )

            }
        }
    }

    /**
     * Fills the number field only when the READ_PHONE_STATE result for this fragment's request
     * code is a grant, reading grantResults at that permission's own index. A denial, or an empty
     * result as on a cancelled request, leaves the field as it is.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == retryDelay) {
            permissions.forEachIndexed { index, permission ->
                if (permission == Manifest.permission.READ_PHONE_STATE) {
                    if (grantResults.isNotEmpty() && grantResults[index] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).setText(
                            formatPhoneNumber(
                                PhoneNumberReader.readPhoneNumber(requireContext())
                            )
                        )
                        requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).setText(
                            formatPhoneNumber(
                                PhoneNumberReader.readPhoneNumber(requireContext())
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Setting the text also runs any watcher attached to the field, so on the number step the
     * presenter sees the new value.
     */
    override fun showPhoneNumber(number: String) {
        requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).setText(number)
    }

    /**
     * Shows the message and icon on the number field's layout and disables continue.
     * clearNumberError removes the error but leaves the button state as it is.
     */
    override fun showInvalidNumberError() {
        requireView().findViewById<TextInputLayout>(R.id.enter_number_edit_text_layout).apply {
            requireContext()
            error = "Please enter a valid mobile number."
            isErrorEnabled = true
            errorIconDrawable = (ContextCompat.getDrawable(requireContext(), R.drawable.ic_textfield_error))
        }
        requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).isEnabled = false
    }

    override fun clearNumberError() {
        requireView().findViewById<TextInputLayout>(R.id.enter_number_edit_text_layout).apply {
            error = null
            isErrorEnabled = false
            errorIconDrawable = null
        }
    }

    /**
     * The OK button only dismisses the dialog.
     */
    override fun showMessageDialog(title: String, message: String) {
        androidx.appcompat.app.AlertDialog.Builder(requireActivity() as Context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                requireContext().getString(android.R.string.ok),
                DismissClickListener
            )
            .show()
    }

    /**
     * OK dismisses the dialog, disables continue and empties the number field through
     * ClearNumberDialogListener.
     */
    override fun showLockedNumberDialog(titleRes: Int, messageRes: Int) {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(2131887846))
            .setMessage(requireContext().getString(2131887844))
            .setPositiveButton(R.string.dialog_ok, ClearNumberDialogListener(this))
            .show()
    }

    /**
     * Chooses where to go after a verified code. With a pending session, a logged-in user goes to
     * login and anyone else has registration completed by the presenter. Without one, a user not
     * flagged as new-without-wallet whom the navigator sees as an existing wallet user ends
     * registration at once. Everyone else moves on to the post-verification screen.
     */
    override fun onCodeVerified() {
        if (RegistrationModule.instance == null) {
            RegistrationModule.instance = RegistrationModule()
        }
        if (RegistrationModule.instance!!.pendingSession != null) {
            if (LoginChecker.isLoggedIn(context)) {
                if (RegistrationModule.instance == null) {
                    RegistrationModule.instance = RegistrationModule()
                }
                // The host comes from the module's stored activity reference, not from this
                // fragment's activity. A null or cleared reference throws NullPointerException
                // here.
                val host = RegistrationModule.instance!!.activityReference?.get()!! as ActivityBase
                host.navigateTo(
                    LoginFragmentFactory.create(false, false),
                    false,
                    true,
                    TransitionAnimation.SLIDE_RIGHT
                )
                return
            }
            basePresenter.completeRegistration(requireContext())
            return
        }
        if (!isNewUserWithoutWallet) {
            if (RegistrationModule.instance == null) {
                RegistrationModule.instance = RegistrationModule()
            }
            if (RegistrationModule.instance!!.navigator.isExistingWalletUser(context)) {
                if (RegistrationModule.instance == null) {
                    RegistrationModule.instance = RegistrationModule()
                }
                val host = RegistrationModule.instance!!.activityReference?.get()!! as ActivityBase
                // Empties the host's back stack before ending registration.
                host.popAll()
                host.finishRegistration()
                return
            }
        }
        // Navigates only while attached; a detached fragment does nothing here.
        if (isAdded) {
            if (RegistrationModule.instance == null) {
                RegistrationModule.instance = RegistrationModule()
            }
            val host = RegistrationModule.instance!!.activityReference?.get()!! as ActivityBase
            host.navigateTo(
                PostVerificationFragmentFactory.create(),
                false,
                false,
                TransitionAnimation.SLIDE_RIGHT
            )
        }
    }

    override fun enableContinueButton() {
        requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).isEnabled = true
    }

    override fun disableContinueButton() {
        requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).isEnabled = false
    }

    /**
     * Hides progress and clears the back action set by either step, so system back no longer calls
     * this fragment's lambdas once it is stopped.
     */
    override fun onStop() {
        super.onStop()
        hideProgress()
        (activity as ActivityBase).setBackAction(null)
    }

    /**
     * Replaces all input filters on the number field with a single length limit, for example 10
     * caps typing at ten characters. This happens only while no number has been submitted; after
     * that, the existing filters stay.
     */
    override fun setMaxNumberLength(length: Int) {
        if (phoneNumber.isEmpty())
            requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).filters = arrayOf(
                InputFilter.LengthFilter(length)
            )
    }

    /**
     * Hides the keyboard on each resume; showPhoneEntryScreen asks for it again when the PIN field
     * shows.
     */
    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button).setLoading(isLoading)

    }

    companion object {
        /**
         * Always builds a RegistrationPhoneNumberFragment and puts the flag in its arguments. The
         * no-argument form passes false, which keeps the existing-wallet check in onCodeVerified
         * on.
         */
        fun newInstance(isNewUserWithoutWallet: Boolean) =
            RegistrationPhoneNumberFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(
                        "is_new_user_without_wallet",
                        isNewUserWithoutWallet
                    )
                }
            }

        @JvmStatic
        fun newInstance(): RegistrationPhoneNumberFragment = newInstance(false)

        /**
         * Logs a back event and returns to the number step. The PIN is cleared on the next visit
         * to the code step, not here.
         */
        fun showNumberEntry(fragment: PhoneNumberEntryFragment<*>) {
            ScreenTracker.logAction(fragment.getString(R.string.select_your_fuel_amount_back_event), fragment.requireContext())
            fragment.hideKeyboard()
            fragment.showCodeEntryScreen()
        }

        /**
         * Inside doIfHasInternetConnectivity, it clears any error, stores the field's text as
         * phoneNumber for later resend and verify, and asks the presenter to send a code with the
         * fixed "+61" prefix.
         */
        fun submitNumber(fragment: PhoneNumberEntryFragment<*>) {
            fragment.hideKeyboard()
            fragment.doIfHasInternetConnectivity {
                fragment.clearNumberError()
                fragment.phoneNumber = formatPhoneNumber(
                    fragment.requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).text.toString()
                )
                fragment.basePresenter.sendVerificationCode(
                    formatPhoneNumber(
                        fragment.requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).text.toString()
                    ),
                    "+61"
                )
            }
        }

        /**
         * Returns its input unchanged, so "123 456" stays "123 456". Every read of the field and
         * of the device number passes through it.
         */
        fun formatPhoneNumber(number: String): String {
            return number
        }

        /**
         * Resets the flow, pops this fragment's manager back stack while the fragment is still
         * added, hides the keyboard, then shows the navigator's exit fragment. popBackStack is
         * asynchronous, so the activity is still reachable on the lines after it.
         */
        fun exitRegistration(fragment: PhoneNumberEntryFragment<*>) {
            ScreenTracker.logAction(fragment.getString(R.string.select_your_fuel_amount_back_event), fragment.requireContext())
            if (RegistrationModule.instance == null) {
                RegistrationModule.instance = RegistrationModule()
            }
            RegistrationModule.instance!!.navigator.resetFlow()
            if (fragment.isAdded) {
                fragment.parentFragmentManager.popBackStack()
            }
            fragment.hideKeyboard()
            val host = fragment.activity as ActivityBase
            if (RegistrationModule.instance == null) {
                RegistrationModule.instance = RegistrationModule()
            }
            host.navigateTo(
                RegistrationModule.instance!!.navigator.createExitFragment(),
                true,
                false,
                TransitionAnimation.SLIDE_RIGHT
            )
        }
        fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }
        /**
         * Sends the stored number, the "+61" prefix and the four-character code. It needs an
         * earlier submitNumber and PIN entry, and the request goes through
         * doIfHasInternetConnectivity.
         */
        fun confirmCode(fragment: PhoneNumberEntryFragment<*>) {
            fragment.hideKeyboard()
            fragment.doIfHasInternetConnectivity {
                fragment.basePresenter.verifyCode(fragment.phoneNumber, "+61", fragment.verificationCode)
            }
        }
        /**
         * Logs an event, dismisses the dialog, disables continue and empties the field.
         * phoneNumber itself keeps its last submitted value.
         */
        fun clearNumber(fragment: PhoneNumberEntryFragment<*>, dialog: DialogInterface) {
            ScreenTracker.logAction(fragment.getString(2131888524), fragment.requireContext())
            dialog.dismiss()
            (fragment.requireView().findViewById<CustomLoadingButton>(R.id.action_continue_button)).isEnabled = false
            fragment.requireView().findViewById<TextInputEditText>(R.id.enter_number_edit_text).setText("")
        }
        /**
         * The PIN is cleared before the doIfHasInternetConnectivity block, so it is cleared
         * whether or not that block runs; the resend then uses the stored phoneNumber and "+61".
         */
        fun resendVerificationCode(fragment: PhoneNumberEntryFragment<*>) {
            fragment.requireView().findViewById<PinEditText>(R.id.txt_pin_entry).setText("")
            fragment.doIfHasInternetConnectivity {
                fragment.basePresenter.sendVerificationCode(fragment.phoneNumber, "+61")
            }
        }
    }

}
