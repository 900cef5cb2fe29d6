package o

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Base of the screens where the user types the code sent to a phone number: the number and its
 * country code come in the arguments, the code goes to the screen's [CodeVerificationPresenter].
 * Before the view exists the arguments are read and the screen named; once it exists the presenter
 * gets the view, then [bindViews], [setupHeader] and [setupFooter] run.
 */
abstract class CodeVerificationFragment : BaseFragment<BasePresenter>(), VerifyPhoneView, View.OnClickListener {

    /** The number the code went to (its setter is [setPhoneNumber] for Java, as the view contract names it). */
    @set:JvmName("assignPhoneNumber")
    var phoneNumber: String = ""
    var countryCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFragmentArgumentsRead()
        setScreenTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_code_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        bindViews()
        setupHeader()
        setupFooter()
    }

    /** Reads the number and country code the screen was opened for. */
    open fun onFragmentArgumentsRead() {
        arguments?.let {
            phoneNumber = it.getString(ARG_PHONE_NUMBER, "")
            countryCode = it.getString(ARG_COUNTRY_CODE, "")
        }
    }

    open fun setScreenTitle() {
        screenName = "verification_code_screen"
    }

    /** Wires the code field and the verify and resend buttons. */
    open fun bindViews() {
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button_verify_phone).setOnClickListener(this)
        requireView().findViewById<AppCenterEventButton>(R.id.action_resend_code_cip).setOnClickListener(this)
        val codeField = requireView().findViewById<TextInputEditText>(R.id.verify_code_edit_text)
        codeField.addTextChangedListener(ViewTextWatcher(codeField, object : ViewTextWatcher.Listener {
            override fun onAfterTextChanged(view: View, editable: Editable) {
                showInvalidCodeMessage(false)
                basePresenter.onCodeChanged()
            }
        }))
    }

    open fun setupHeader() {
    }

    open fun setupFooter() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirm_button_verify_phone -> {
                updateLoadingState(true, false)
                basePresenter.submitCode(
                    requireView().findViewById<TextInputEditText>(R.id.verify_code_edit_text).text.toString(), true
                )
                hideKeyboard()
            }
            R.id.action_resend_code_cip -> {
                updateLoadingState(true, true)
                basePresenter.resendCode(phoneNumber, countryCode, VerificationChannel.SMS.value)
            }
        }
    }

    override fun setButtonsLoading(isLoading: Boolean) {
        updateLoadingState(isLoading, false)
    }

    override fun disableButtons() {
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button_verify_phone).isEnabled = false
        requireView().findViewById<AppCenterEventButton>(R.id.action_resend_code_cip).isEnabled = false
    }

    /** Verify needs a code in the field; resend is always possible. */
    override fun enableVerifyButton() {
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button_verify_phone).isEnabled =
            !requireView().findViewById<TextInputEditText>(R.id.verify_code_edit_text).text.isNullOrEmpty()
        requireView().findViewById<AppCenterEventButton>(R.id.action_resend_code_cip).isEnabled = true
    }

    override fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    /** Verify spins in its button; resend swaps its button for the progress bar. */
    override fun updateLoadingState(isLoading: Boolean, isResend: Boolean) {
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_button_verify_phone).loading = isLoading && !isResend
        requireView().findViewById<ProgressBar>(R.id.progress_action_resend_cip).visibility =
            if (isLoading && isResend) View.VISIBLE else View.GONE
        requireView().findViewById<AppCenterEventButton>(R.id.action_resend_code_cip).visibility =
            if (isLoading && isResend) View.INVISIBLE else View.VISIBLE
    }

    /** A verified number ends the flow. */
    override fun onVerifyCompleted(success: Boolean) {
        if (success) {
            finishFlow()
        }
    }

    override fun showInvalidCode() {
        showInvalidCodeMessage(true)
    }

    private fun showInvalidCodeMessage(show: Boolean) {
        val layout = requireView().findViewById<TextInputLayout>(R.id.verify_code_edit_text_layout)
        layout.error = if (show) getString(R.string.verify_phone_invalid_code) else null
        layout.isErrorEnabled = show
    }

    /** Leaves the screens of the flow: the screens it stacked are popped. */
    override fun finishFlow() {
        hostActivity()?.let {
            it.popAll()
            it.finishFlow()
        }
    }

    /** The code-entry calls of the screen's presenter (getPresenter() makes a [CodeVerificationPresenter]). */
    protected fun BasePresenter.submitCode(code: String, isVerify: Boolean) =
        (this as CodeVerificationPresenter).submitCode(code, isVerify)

    protected fun BasePresenter.resendCode(phoneNumber: String, countryCode: String, channel: String) =
        (this as CodeVerificationPresenter).resendCode(phoneNumber, countryCode, channel)

    protected fun BasePresenter.onCodeChanged() = (this as CodeVerificationPresenter).onCodeChanged()

    companion object {
        const val ARG_PHONE_NUMBER = "phone_number"
        const val ARG_COUNTRY_CODE = "phone_number_country_code"
    }
}

/** What the code screens ask of their presenter. */
interface CodeVerificationPresenter : BasePresenter {
    /** Checks [code]; [isVerify] false only re-checks it without finishing the flow. */
    fun submitCode(code: String, isVerify: Boolean)

    /** Sends a new code to the number over [channel] (see [VerificationChannel]). */
    fun resendCode(phoneNumber: String, countryCode: String, channel: String)

    /** The code in the field changed. */
    fun onCodeChanged()
}

/**
 * The activity that hosts a flow's screens, as those screens use it: [popAll] leaves every stacked
 * screen, [finishFlow] ends the flow under way (no code waits to be checked any more).
 */
class FlowHost(private val host: app.NavigationHost) {

    fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean) {
        host.showFragment(fragment, addToBackStack, replace)
    }

    fun popAll() {
        host.resetNavigation()
    }

    fun finishFlow() {
        LocalDataSource.endVerification()
    }
}

/** The fragment's activity as a flow host, or null while it has none that hosts screens. */
fun Fragment.hostActivity(): FlowHost? = (activity as? app.NavigationHost)?.let { FlowHost(it) }
