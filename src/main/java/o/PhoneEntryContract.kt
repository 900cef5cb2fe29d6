package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** What the registration's number-and-code screen (PhoneNumberEntryFragment) asks of its presenter. */
interface PhoneEntryPresenter : BasePresenter {
    /** The number step shows (again). */
    fun onPhoneEntryShown()

    fun validatePhoneNumber(number: String)

    fun onPhoneNumberChanged(number: String)

    fun sendVerificationCode(phoneNumber: String, countryCode: String)

    fun verifyCode(phoneNumber: String, countryCode: String, code: String)

    /** The number is verified: the pending registration becomes an account. */
    fun completeRegistration(context: Context)
}

/** The registration's number-and-code screen, as its presenter drives it. */
interface PhoneEntryView : BaseView {
    fun showPhoneNumber(number: String)

    /** The code was sent: the code step shows. */
    fun showPhoneEntryScreen()

    fun showInvalidNumberError()

    fun clearNumberError()

    fun showMessageDialog(title: String, message: String)

    fun showLockedNumberDialog(titleRes: Int, messageRes: Int)

    fun onCodeVerified()

    fun enableContinueButton()

    fun disableContinueButton()

    fun setMaxNumberLength(length: Int)

    fun showLoading(isLoading: Boolean)
}
