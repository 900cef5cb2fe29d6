package o

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Referral code screen. The "is_retry_referral_code_flow" argument switches the screen name and
 * the header and skip texts, and hides the progress bar. An absent argument means the first-time
 * flow.
 */
class CollectionUtils: BaseFragment<ReferralContract.Presenter>(), ReferralContract.View, View.OnClickListener, View.OnFocusChangeListener, ReferralTextWatcher.ReferralTextListener {
    /**
     * This is set in onAttach only when the context is a NavigationHost. It stays null otherwise,
     * and showCommsPreference then does nothing.
     */
    protected var composer: NavigationHost? = null
    private var isRetryFlow: Boolean = false
    private var referralTextWatcher: ReferralTextWatcher? = null

    override fun getPresenter(): ReferralContract.Presenter {
        val context = requireContext()
        val details: ReferralDetails = ReferralDetailsImpl(requireContext())
        val schedulerProvider: BaseSchedulerProvider = SchedulerHolder.instance()
        return ReferralPresenter(context, details, schedulerProvider)
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        composer = (context as? NavigationHost)
        // onAttach runs before onCreateView, so the flow flag is read from the arguments here as well
        isRetryFlow = (getArguments())?.getBoolean("is_retry_referral_code_flow") ?: false
        setScreenName(if (isRetryFlow) "retry_referral_code_screen" else "referral_code_screen")
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is read again on every view creation, so a recreated view follows the current
        // arguments.
        val isRetry = (getArguments())?.getBoolean("is_retry_referral_code_flow") ?: false
        isRetryFlow = isRetry
        return inflater.inflate(2131558599, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBasePresenter().initView(this)
        val hostActivity = (getActivity())
        if (hostActivity is NavigationHost) {
            hostActivity.addOnConfigurationChangedListener()
        }
        val activity = ((getActivity()) as? NavigationHost)
        if (activity != null) {
            requireActivity()
            val text = "Register"
            // The close action records the event first, then skips the referral code only when
            // there is connectivity.
            activity.setToolbar(text, R.drawable.ic_close, R.drawable.gradient_background, {
                val eventName = getString(R.string.event_logout)
                val context = requireContext()
                ProfileCollector.collect(eventName, context)
                // isRetryFlow is read when the close action runs, not when the toolbar is built.
                doIfHasInternetConnectivity { getBasePresenter().skipReferralCode(isRetryFlow) }
            }, 0)
        }
        if (isRetryFlow) {
            requireView().findViewById<TextView>(R.id.header_description).setText(getString(2131888133))
            val continueWithoutCode = requireView().findViewById<TextView>(R.id.continue_without_pc)
            val continueWithoutCodeText = getString(2131887583)
            continueWithoutCode.setText(continueWithoutCodeText)
            requireView().findViewById<ProgressBar>(R.id.registration_progress_bar).visibility = View.GONE
        } else {
            val progressBar = requireView().findViewById<ProgressBar>(R.id.registration_progress_bar)
            val configProvider: AnalyticsConfig = AnalyticsConfigImpl()
            val context = requireContext()
            val selectedKey = configProvider.selectedKey
            val keys = configProvider.getKeys(context)
            // progress is the position of the selected key among all keys, in percent
            val position = ((keys.indexOf(selectedKey) + 1).toFloat() / keys.size * 100.0f).toInt()
            progressBar.setProgress(position)
        }
        val confirmButton = requireView().findViewById<CustomLoadingButton>(apptentive.com.android.R.id.confirm_button)
        confirmButton.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.continue_without_pc).setOnClickListener(this)
        // Focus is requested before the keyboard is shown, so the keyboard targets the referral
        // field.
        requireView().findViewById<TextInputEditText>(R.id.referral_edit_text).requestFocus()
        super.showKeyboard()
    }

    public override fun onResume() {
        super.onResume()
        val referralEditText = requireView().findViewById<TextInputEditText>(R.id.referral_edit_text)
        // This runs on every resume, so the watcher and styling are applied each time the screen
        // comes back.
        val textWatcher = ReferralTextWatcher(referralEditText, this@CollectionUtils)
        referralTextWatcher = textWatcher
        referralEditText.addTextChangedListener(textWatcher)
        referralEditText.setOnFocusChangeListener(this)
        val context = requireContext()
        val referralEditTextLayout = requireView().findViewById<TextInputLayout>(R.id.referral_edit_text_layout)
        ProfileStyler.applyStyle(referralEditText, context, referralEditTextLayout)
    }

    public override fun onPause() {
        super.onPause()
        val view = requireView()
        referralTextWatcher?.let { view.findViewById<TextInputEditText>(R.id.referral_edit_text).removeTextChangedListener(it) }
        referralTextWatcher = null
        val activity = requireActivity()
        // The keyboard is hidden whenever the screen leaves the foreground.
        hideKeyboardForView(view, activity)
    }

    public override fun onClick(view: View) {
        val id = view.id
        if (id == apptentive.com.android.R.id.confirm_button) {
            // The submitted code is read when connectivity is confirmed, not when the click
            // happens.
            doIfHasInternetConnectivity {
                val referralEditText = requireView().findViewById<TextInputEditText>(R.id.referral_edit_text)
                getBasePresenter().submitReferralCode(isRetryFlow, referralEditText.text.toString())
            }
            return
        }
        if (id == R.id.continue_without_pc) {
            doIfHasInternetConnectivity { getBasePresenter().skipReferralCode(isRetryFlow) }
        }
    }

    public override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Validation runs only when the referral field loses focus.
        if (hasFocus) return
        if (R.id.referral_edit_text == view.id) {
            val referralEditText = requireView().findViewById<TextInputEditText>(R.id.referral_edit_text)
            getBasePresenter().validateReferral(referralEditText.text.toString())
        }
    }

    /**
     * The text is read from the field itself rather than from the passed Editable.
     */
    public override fun afterTextChanged(view: View, text: Editable) {
        if (R.id.referral_edit_text == view.id) {
            val referralEditText = requireView().findViewById<TextInputEditText>(R.id.referral_edit_text)
            getBasePresenter().validateReferral(referralEditText.text.toString())
        }
    }

    public override fun showReferralValidationError(isValid: Boolean) {
        val referralEditTextLayout = requireView().findViewById<TextInputLayout>(R.id.referral_edit_text_layout)
        // A valid code clears the message and the icon. The description and the error are never
        // shown together.
        val error = if (isValid) null else getString(2131888074)
        referralEditTextLayout.setError(error)
        referralEditTextLayout.setErrorEnabled(!isValid)
        val errorIcon = if (!isValid) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_textfield_error)
        } else {
            null
        }
        referralEditTextLayout.setErrorIconDrawable(errorIcon)
        val descriptionText = requireView().findViewById<TextView>(R.id.referal_description)
        val visibility = if (isValid) {
            View.VISIBLE
        } else {
            View.GONE
        }
        descriptionText.setVisibility(visibility)
    }

    public override fun setConfirmEnabled(enabled: Boolean) {
        requireView().findViewById<CustomLoadingButton>(apptentive.com.android.R.id.confirm_button).setEnabled(enabled)
    }

    public override fun showError() {
        // Without an activity the error is dropped and no dialog appears.
        val activity: Context? = getActivity()
        if (activity != null) {
            val dialogTitle = "Error"
            val errorMessage = "Sorry, something went wrong. Please try again."
            val positiveButtonText = activity.getString(android.R.string.ok)
            showSimpleDialogWithDismissOnPositiveButton(dialogTitle, errorMessage, positiveButtonText)
        }
    }

    public override fun showCommsPreference() {
        val fragment = CommsPreferenceFragment.create() as Fragment
        val host = this@CollectionUtils.composer
        if (host != null) {
            host.navigateTo(fragment, false, true, TransitionHint.SLIDE_RIGHT)
        }
    }

    public override fun showUdrConsentDialog() {
        // The shared instance is created on first use and reused after that.
        if (ProfileUpdater.instance == null) {
            ProfileUpdater.instance = ProfileUpdater()
        }
        ProfileUpdater.instance!!.helper().show(getContext())
    }

    public override fun removeReferralCode() {
        val referralEditText = requireView().findViewById<TextInputEditText>(R.id.referral_edit_text)
        val editableText = referralEditText.getText()
        // The field's text may be null, and then nothing is cleared.
        if (editableText != null) {
            editableText.clear()
        }
    }

    public override fun showDefaultError() {
        val dialogTitle = getString(2131888011)
        val dialogMessage = getString(2131888010)
        val positiveButtonText = getString(R.string.dialog_ok)
        showSimpleDialogWithDismissOnPositiveButton(dialogTitle, dialogMessage, positiveButtonText)
    }

    public override fun showProgress() {
        // The confirm button shows its loading state until hideProgress is called.
        requireView().findViewById<CustomLoadingButton>(apptentive.com.android.R.id.confirm_button).setLoading(true)
    }

    public override fun hideProgress() {
        requireView().findViewById<CustomLoadingButton>(apptentive.com.android.R.id.confirm_button).setLoading(false)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
