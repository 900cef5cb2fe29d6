package o

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpPhoneNumberField
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton

/**
 * Base of the screen where the user gives the mobile number to verify (Settings' "update phone"):
 * the number field, the button that sends a code to it, and a help link. A code sent opens the code
 * screen ([VerifyPhoneBaseFragment]) for the number. The flag "enable-phone-number-updates" turns on
 * [isPhoneNumberEnabled], with which subclasses write the number in groups as it is typed.
 */
abstract class BasePhoneNumberFragment : BaseFragment<BasePresenter>(), PhoneNumberView, View.OnClickListener {

    private val watcher: TextWatcher by lazy {
        ViewTextWatcher({ requireView().findViewById(R.id.edit_text_phone_number) }, object : ViewTextWatcher.Listener {
            override fun onAfterTextChanged(view: View, editable: Editable) {
                afterTextChanged(view, editable)
            }
        })
    }

    /** How a number is written in the field. */
    abstract fun formatPhoneNumber(phoneNumber: String): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        screenName = "update_phone_number_screen"
        return inflater.inflate(R.layout.fragment_phone_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        restoreState(savedInstanceState)
        phoneField().editText?.addTextChangedListener(phoneTextWatcher())
        view.findViewById<CustomLoadingButton>(R.id.continue_button).setOnClickListener(this)
        view.findViewById<View>(R.id.phone_number_help).setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null) {
            outState.putString(STATE_NUMBER, currentInput())
        }
    }

    /** Whether numbers may be updated here ("enable-phone-number-updates"; off when absent). */
    fun isPhoneNumberEnabled(): Boolean =
        app.FeatureFlagRepository.isPhoneNumberUpdatesEnabled()

    /** The field's watcher: each finished edit comes to [afterTextChanged]. */
    fun phoneTextWatcher(): TextWatcher = watcher

    open fun afterTextChanged(v: View, editable: Editable) {
        (basePresenter as PhoneNumberPresenter).onPhoneNumberChanged(editable.toString())
    }

    /** The number in the field, as typed. */
    open fun currentInput(): String = phoneField().editText?.text?.toString().orEmpty()

    /** Puts back the number typed before the screen was re-created; false when there is none. */
    open fun restoreState(savedInstanceState: Bundle?): Boolean {
        val number = savedInstanceState?.getString(STATE_NUMBER) ?: return false
        phoneField().editText?.setText(number)
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.continue_button -> {
                hideKeyboard()
                doIfHasInternetConnectivity {
                    (basePresenter as PhoneNumberPresenter).submitPhoneNumber(currentInput())
                }
            }
            R.id.phone_number_help -> onConsentRequired(true)
        }
    }

    override fun showPhoneNumber(phoneNumber: String) {
        phoneField().editText?.setText(formatPhoneNumber(phoneNumber))
    }

    override fun setContinueEnabled(enabled: Boolean) {
        requireView().findViewById<CustomLoadingButton>(R.id.continue_button).isEnabled = enabled
    }

    override fun setLoading(isLoading: Boolean) {
        requireView().findViewById<CustomLoadingButton>(R.id.continue_button).setLoading(isLoading)
    }

    /** The code screen opens above this one, as the first screen of the verification flow. */
    override fun onCodeSent(phoneNumber: String, countryCode: String) {
        val activity = activity ?: return
        app.BaseActivity.showFragment(
            activity, VerifyPhoneBaseFragment.newInstance(phoneNumber, countryCode),
            true, false, app.TransitionType.SLIDE_RIGHT, VERIFY_PHONE_FLOW
        )
    }

    /** The request failed: the user is told and may try again. */
    override fun onConsentRequired(isCancel: Boolean) {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.phone_number_update_failed_title)
            .setMessage(R.string.phone_number_update_failed_message)
            .setPositiveButton(android.R.string.ok, DismissDialogListener)
            .show()
    }

    private fun phoneField(): BpPhoneNumberField = requireView().findViewById(R.id.phone_number_field)

    private companion object {
        const val STATE_NUMBER = "phone_number"
    }
}
