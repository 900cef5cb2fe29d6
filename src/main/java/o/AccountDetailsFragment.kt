package o

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpPhoneNumberField
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.custom.TextInputNoSelection
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref

/**
 * The lateinit views are bound in onViewCreated. Presenter callbacks that touch them before
 * then throw UninitializedPropertyAccessException.
 */
abstract class AccountDetailsFragment<P : AccountDetailsPresenter> : BaseFragment<P>(), View.OnClickListener, FieldTextWatcher.Listener, AccountDetailsView {
    lateinit var emailEditText: TextInputEditText
    lateinit var emailLayout: BpTextInputLayout
    private lateinit var lastNameLayout: BpTextInputLayout
    private lateinit var updateEmailInfo: TextView
    private lateinit var firstNameEditText: TextInputEditText
    lateinit var updateButton: CustomLoadingButton
    private lateinit var scrollView: ScrollView
    private lateinit var firstNameLayout: BpTextInputLayout
    private lateinit var updatePhoneWarning: MaterialTextView
    lateinit var phoneNumberField: BpPhoneNumberField
    private lateinit var updatePhoneText: MaterialTextView
    /**
     * phonePrefix and phoneNumber hold the last parts shown by showPhoneNumber. They stay
     * empty until a non-empty part arrives.
     */
    var phonePrefix = ""
    var phoneNumber = ""
    private lateinit var lastNameEditText: TextInputEditText
    /**
     * This is kept from setUserVisibleHint so onResume logs the screen only while the fragment
     * is visible.
     */
    private var visibleToUser = false
    private var screenTitle = ""
    private var emailWatcher: FieldTextWatcher? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("user_profile_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firstNameEditText = view.findViewById(R.id.first_name)
        firstNameLayout = view.findViewById(R.id.change_name_edit_text_layout)
        lastNameEditText = view.findViewById(R.id.last_name)
        lastNameLayout = view.findViewById(R.id.change_last_name_edit_text_layout)
        emailEditText = view.findViewById(R.id.email)
        emailLayout = view.findViewById(R.id.mail_edit_text_layout)
        updateEmailInfo = view.findViewById(R.id.update_email_info)
        phoneNumberField = view.findViewById(R.id.phone_number_edit_text)
        // The phone field stays disabled until enableContactFields or lockPhoneNumberField
        // turns it on.
        phoneNumberField.isEnabled = false
        updatePhoneText = view.findViewById(R.id.account_details_update_phone_text)
        updatePhoneWarning = view.findViewById(R.id.account_details_update_phone_warning)
        updateButton = view.findViewById(R.id.update_account_settings_button)
        scrollView = view.findViewById(R.id.scrollview)

        firstNameEditText.addTextChangedListener(FieldTextWatcher(firstNameEditText, this))
        lastNameEditText.addTextChangedListener(FieldTextWatcher(lastNameEditText, this))

        updateButton.setOnClickListener(this)
        // The resend link starts in the same state that showResendEmailProgress(false) sets.
        setupResendEmailLink(false)
        val privacyStatementString = getString(R.string.account_details_privacy_statement)
        val privacyStatementClickableString = getString(R.string.privacy_statement_url)

        val spannableString = SpannableString(privacyStatementString)
        // The span covers the whole text, so a tap anywhere on it opens
        // privacyStatementClickableString.
        spannableString.setSpan(PrivacyLinkSpan(this, privacyStatementClickableString), 0, privacyStatementString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        updateEmailInfo.text = spannableString
        updateEmailInfo.paintFlags = updateEmailInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
        updateEmailInfo.movementMethod = LinkMovementMethod.getInstance()
        // Every view is bound above, so the presenter can call back into this view as soon as
        // it gets it.
        this.basePresenter.initView(this)
        this.basePresenter.onViewReady()
    }

    override fun showResendEmailProgress(firstNameEditTextEnabled: Boolean) {
        // Nothing happens when the email layout has no helper view. If the helper view lacks
        // the progress bar, the !! below throws.
        if (emailLayout.helperView != null) {
            setupResendEmailLink(firstNameEditTextEnabled)

            val progressIndicator = emailLayout.helperView?.findViewById<ProgressBar>(R.id.progress_indicator_resend_email)

            if (firstNameEditTextEnabled) {
                progressIndicator!!.visibility = View.VISIBLE
            } else {
                progressIndicator!!.visibility = View.GONE
            }
        }
    }

    override fun setNames(firstName: String?, lastName: String?) {
        firstNameEditText.setText(firstName)
        lastNameEditText.setText(lastName)
    }

    private fun setupResendEmailLink(enabled: Boolean) {
        if (emailLayout.helperView != null) {
            val resendEmail = emailLayout.helperView?.findViewById<MaterialTextView>(R.id.link_resend_email)

            val activeColor = ArrayList<Int>()
            activeColor.add(R.string.account_details_resend_email)
            val clickableSpan = ResendEmailSpan(this@AccountDetailsFragment)
            val spans = ArrayList<Any>()
            spans.add(clickableSpan)
            ClickableTextHelper.apply(requireContext(), resendEmail, R.string.account_details_resend_email, activeColor, activeColor, spans, true, false, !enabled, R.color.notification_accent, R.color.link_disabled)
        }
    }

    override fun enableContactFields() {
        emailEditText.isEnabled = true
        phoneNumberField.isEnabled = true
        emailEditText.clearFocus()
        this.basePresenter.validateForm()
    }

    override fun onResume() {
        super.onResume()
        SectionTracker.setSection(SectionTracker.Section.ACCOUNT)
        // The section is set on every resume, but the screen is logged only once the visible
        // hint has been set to true.
        if (visibleToUser) {
            ScreenTracker.setCurrentScreen("settings_account_details_screen")
            ScreenTracker.track(requireContext())
        }
        // Account details reload on every resume, so returning from the email screen shows
        // fresh data.
        this.basePresenter.loadAccountDetails(requireContext())
        resources
        screenTitle = "Update profile"
        // MainNavigation.instance is created on first use. This check runs before every
        // instance!! access in this class.
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.host.setToolbar(screenTitle, R.drawable.ic_back, R.drawable.gradient_background)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        // Before attach, context is null and requireContext would throw, so tracking waits
        // until attach.
        if (isVisibleToUser && context != null) {
            ScreenTracker.setCurrentScreen("settings_account_details_screen")
            ScreenTracker.track(requireContext())
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.update_account_settings_button -> {
                hideKeyboard()
                // The keyboard hides first, and the update runs only if the connectivity check
                // passes.
                doIfHasInternetConnectivity(UpdateAccountAction(this@AccountDetailsFragment))
            }
        }
    }

    override fun afterFieldChanged(view: View, editable: Editable) {
        when {
            view.id == R.id.first_name -> {
                this.basePresenter.onFieldChanged(editable.toString(), ProfileField.FIRST_NAME)
                validateNotEmpty(firstNameLayout, firstNameEditText, getString(R.string.account_details_first_name_error))
            }
            view.id == R.id.last_name -> {
                this.basePresenter.onFieldChanged(editable.toString(), ProfileField.LAST_NAME)
                validateNotEmpty(lastNameLayout, lastNameEditText, getString(R.string.account_details_last_name_error))
            }
            view.id == R.id.email -> {
                this.basePresenter.onFieldChanged(editable.toString(), ProfileField.EMAIL)
                validateEmail(emailLayout, editable.toString(), getString(R.string.account_details_email_error))
                this.basePresenter.getCurrentEmail()
                // The end icon shows only when the typed address differs from the stored
                // current email.
                if (this.basePresenter.getCurrentEmail().equals(editable.toString())) {
                    emailLayout.setEndIconVisible(false)
                } else {
                    emailLayout.setEndIconVisible(true)
                }
            }
        }
        // The form is revalidated after every change, even for views not matched above.
        this.basePresenter.validateForm()
    }

    override fun showProgress() {
        // Presenter results can arrive after the fragment is detached. Without this guard the
        // view updates would run on a detached fragment.
        if (isAdded) {
            updateButton.setLoading(true)
            blockUi(true)
        }
    }

    override fun onUpdateFinished() {
        if (isAdded) {
            updateButton.setLoading(false)
            blockUi(false)
            this.basePresenter.refreshDetails()
            if (MainNavigation.instance == null) {
                MainNavigation.instance = MainNavigation()
            }
            // The handler removes itself before onBackPressed. Otherwise the forwarded press
            // would reach this same handler again.
            MainNavigation.instance!!.host.setBackHandler {
                EventLogger.logEvent("account_back")

                if (MainNavigation.instance == null) {
                    MainNavigation.instance = MainNavigation()
                }
                MainNavigation.instance!!.host.setBackHandler(null as BackHandler?)
                requireActivity().onBackPressed()
            }
        }
    }

    override fun setUpdateButtonEnabled(isEnabled: Boolean) {
        updateButton.isEnabled = isEnabled
    }

    /**
     * hideProgress installs a back handler, and the line below removes it. Because of that
     * order, no handler outlives the stop.
     */
    override fun onStop() {
        super.onStop()
        hideProgress()
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.host.setBackHandler(null as BackHandler?)
    }

    override fun hideProgress() {
        blockUi(false)
        updateButton.setLoading(false)
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.host.setBackHandler {
            EventLogger.logEvent("account_back")

            if (MainNavigation.instance == null) {
                MainNavigation.instance = MainNavigation()
            }
            MainNavigation.instance!!.host.setBackHandler(null as BackHandler?)

            requireActivity().onBackPressed()
        }
    }

    override fun showEmail(email: String?, hasPendingMailChangesRequest: Boolean) {
        // The text is set before this call adds its watcher, so filling the field does not
        // reach onFieldChanged through that watcher.
        emailEditText.setText(email)
        this.basePresenter.setCurrentEmail(email)

        attachEmailWatcher()
        emailEditText.onFocusChangeListener =
            PendingEmailFocusListener(this@AccountDetailsFragment, email, hasPendingMailChangesRequest)

        // A pending request shows the warning icon with its own helper text. Otherwise
        // showEmailPendingHint supplies the hourglass and hint.
        if (hasPendingMailChangesRequest) {
            emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning_dark_gray, 0)
            emailLayout.helperText = getString(R.string.account_details_email_pending)
        } else {
            showEmailPendingHint()
        }
        // The helper text is enabled in both branches, unlike showVerifiedEmail, which turns
        // it off.
        emailLayout.isHelperTextEnabled = true
    }

    fun showEmailPendingHint() {
        emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hour_glass, 0)
            // The hint is formatted with the current field text, so it must run after the
            // email has been set.
            emailLayout.helperText = getString(R.string.account_details_email_pending_hint, emailEditText.text.toString())
    }

    private fun attachEmailWatcher() {
        emailWatcher?.let { emailEditText.removeTextChangedListener(it) }
        val watcher = FieldTextWatcher(emailEditText, this)
        emailWatcher = watcher
        emailEditText.addTextChangedListener(watcher)
    }

    override fun showVerifiedEmail(email: String?) {
        emailEditText.setText(email)
        this.basePresenter.setCurrentEmail(email)
        attachEmailWatcher()
        emailEditText.onFocusChangeListener = EmailFocusListener(this@AccountDetailsFragment, email)
        emailLayout.helperText = null
        emailLayout.isHelperTextEnabled = false
        emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_tick, 0)
    }

    override fun sendHostSignal() {
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.eventBus.post(HostEvent.Signal)
    }

    fun validateEmail(inputLayout: BpTextInputLayout, text: String?, errorMessage: String?) {
        if (!this.basePresenter.isValidEmail(text)) {
            inputLayout.error = errorMessage
            inputLayout.isErrorEnabled = true
        } else {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        }
    }

    override fun openEmailScreen(email: String?, hasPendingMailChangesRequest: Boolean) {
        // A null email falls back to whatever the field currently holds.
        val email = email ?: emailEditText.text.toString()

        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.host.navigateTo(EmailScreenFactory.create(email, false, javaClass.name), true, false, TransitionAnimation.SLIDE_RIGHT)
    }

    override fun showPhoneNumber(updatedMobileNumberWithoutCountryCode: String?, rawMobileNumber: String?, pendingMobileNumberUpdate: Boolean, isRetry: Boolean) {
        val editText = phoneNumberField.prefixEditText
        // Both parts are cleared because the values below are shown only as hints, never as
        // editable text.
        editText.text.clear()

        if (PhoneNumberStore.instance == null) {
            PhoneNumberStore.instance = PhoneNumberStore()
        }

        val PENDING_PHONE_PREFIX = PhoneNumberStore.instance!!.pendingPhoneNumber

        var pendingUpdateMobileNumber = updatedMobileNumberWithoutCountryCode
        var updatedPhoneNumberPrefix = rawMobileNumber
        // A stored pending number forces this to true, whatever isRetry says.
        var hasPendingMobileNumberUpdate = isRetry

        // The first three characters are shown as the prefix, the rest as the number.
        if (PENDING_PHONE_PREFIX != null) {
            pendingUpdateMobileNumber = if (PENDING_PHONE_PREFIX.length < 3) "" else PENDING_PHONE_PREFIX.substring(0, 3)

            updatedPhoneNumberPrefix = if (PENDING_PHONE_PREFIX.length < 3) PENDING_PHONE_PREFIX else PENDING_PHONE_PREFIX.substring(3)

            hasPendingMobileNumberUpdate = true
        } else if (rawMobileNumber != null) {
            pendingUpdateMobileNumber = if (rawMobileNumber.length < 3) "" else rawMobileNumber.substring(0, 3)

            updatedPhoneNumberPrefix = if (rawMobileNumber.length < 3) rawMobileNumber else rawMobileNumber.substring(3)
        }

        // An empty first part leaves the previous prefix hint and phonePrefix untouched.
        if (!pendingUpdateMobileNumber.isNullOrEmpty()) {
            editText.hint = pendingUpdateMobileNumber
            phonePrefix = pendingUpdateMobileNumber
        }

        val editText1 = phoneNumberField.editText
        if (editText1 != null) {
            editText1.text.clear()
            if (!updatedPhoneNumberPrefix.isNullOrEmpty()) {
                updatedPhoneNumberPrefix?.let {
                    editText1.hint = it
                    phoneNumber = it
                }
                // An end icon is set only when pendingMobileNumberUpdate is true. A retry or a
                // stored pending number gets the green tick, and anything else gets the
                // hourglass.
                if (pendingMobileNumberUpdate) {
                    if (hasPendingMobileNumberUpdate) {
                        phoneNumberField.setEndIconDrawable(R.drawable.ic_green_tick)
                    } else {
                        phoneNumberField.setEndIconDrawable(R.drawable.ic_hour_glass)
                    }
                }
            }
        }
    }

    override fun showGenericError() {
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        requireContext()
        requireContext()
        // The error title and message are fixed English text, not resources.
        MainNavigation.instance!!.host.showErrorDialog("Error",
            "Sorry, something went wrong. Please try again.")
    }

    override fun showUpdateResult(success: Boolean) {
        // Success shows a title and message. Failure shows only a message, with a null title.
        showSimpleDialogWithDismissOnPositiveButtonNoncancelable(if (success) getString(R.string.account_details_update_success_title) else null,
            if (success) getString(R.string.account_details_update_success) else getString(R.string.updated_terms_error),
            false, getString(android.R.string.ok))
    }

    override fun showPhoneResubmitDialog(rawMobileNumber: String?) {
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.account_details_phone_pending_title))
                .setMessage(getString(R.string.account_details_phone_pending_message))
                .setPositiveButton(getString(R.string.account_details_phone_pending_verify),
                        PhoneDialogPositiveListener(this@AccountDetailsFragment))
                .setNegativeButton(getString(R.string.account_details_phone_pending_keep),
                        PhoneDialogNegativeListener(this@AccountDetailsFragment, rawMobileNumber)).create().show()
    }

    override fun submitUpdate() {
        // Only the email and the two names are sent. The six remaining arguments are always
        // null.
        this.basePresenter.updateAccount(requireContext(),
            emailEditText.text.toString(), firstNameEditText.text.toString(), lastNameEditText.text.toString(), null, null,
            null, null, null, null)
    }

    override fun lockPhoneNumberField() {
        // The field is enabled so taps reach it, but it is made non-focusable with input type
        // 0. No keyboard opens, and both parts pass taps to the PhoneFieldClickHandler.
        phoneNumberField.setEndIconDrawable(R.drawable.ic_green_tick)
        phoneNumberField.setEndIconTintList(null)
        phoneNumberField.setEndIconTintMode(PorterDuff.Mode.MULTIPLY)
        phoneNumberField.isEnabled = true
        val clickHandler = PhoneFieldClickHandler(this@AccountDetailsFragment)
        (phoneNumberField.findChildById(R.id.edit_text_phone_number) as TextInputNoSelection).setFocusable(false)
        (phoneNumberField.findChildById(R.id.edit_text_prefix) as TextInputEditText).setFocusable(false)
        (phoneNumberField.findChildById(R.id.edit_text_phone_number) as TextInputNoSelection).setFocusableInTouchMode(false)
        (phoneNumberField.findChildById(R.id.edit_text_prefix) as TextInputEditText).setFocusableInTouchMode(false)
        (phoneNumberField.findChildById(R.id.edit_text_phone_number) as TextInputNoSelection).setInputType(0)
        (phoneNumberField.findChildById(R.id.edit_text_prefix) as TextInputEditText).setInputType(0)
        (phoneNumberField.findChildById(R.id.edit_text_prefix) as TextInputEditText)
            .setOnClickListener(PrefixClickListener(clickHandler))
        (phoneNumberField.findChildById(R.id.edit_text_phone_number) as TextInputNoSelection)
            .setOnClickListener(NumberClickListener(clickHandler))
        val numberEditText = phoneNumberField.editText
        resources
        numberEditText!!.setHintTextColor(-16579837)
        val prefixEditText = phoneNumberField.prefixEditText
        resources
        prefixEditText.setHintTextColor(-16579837)
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserProfileFragment {
            // The arguments bundle is always empty. The returned type is UserProfileFragment,
            // not this abstract class.
            val fragment = UserProfileFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun validateNotEmpty(inputLayout: BpTextInputLayout, editText: TextInputEditText, errorMessage: String?) {
            // The text is not trimmed, so whitespace-only input counts as non-empty.
            if (editText.text.toString().isEmpty()) {
                inputLayout.error = errorMessage
                inputLayout.isErrorEnabled = true
            } else {
                inputLayout.error = null
                inputLayout.isErrorEnabled = false
            }
        }
    }
}

interface UserProfileView : AccountDetailsView
