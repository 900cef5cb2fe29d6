package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The number-and-code screen as VerifyPhonePresenterBase drives it: a code is sent to the number,
 * then the code typed is checked and the user signed in.
 */
interface PresenterView : BaseView {
    fun showPhoneNumber(phoneNumber: String)

    fun showLoading(isLoading: Boolean)

    fun onCodeSent()

    fun onCodeSendFailed()

    fun showErrorDialog(title: String, message: String)

    fun showResourceErrorDialog(titleRes: Int, messageRes: Int)

    fun onInputComplete()

    fun enableSubmit()

    fun disableSubmit()

    fun setMaxLength(length: Int)

    fun onLoginSuccess()
}

/** What the number-and-code screen asks of VerifyPhonePresenterBase. */
interface VerifyPhonePresenter : com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
    fun loadPhoneNumber()

    fun sendVerificationCode(phoneNumber: String, countryCode: String)

    fun verifyCode(phoneNumber: String, countryCode: String, code: String)

    fun validateInputLength(input: String)

    fun requestUserProfile(context: android.content.Context)

    fun updateMaxLength(phoneNumber: String)
}

/** Where the number to verify comes from. */
fun interface PhoneNumberSource {
    fun getPhoneNumber(context: android.content.Context): String
}

/** The last number whose code was right, kept for the rest of the process ([instance]). */
class PhoneNumberHolder {
    @JvmField
    var phoneNumber: String? = null

    companion object {
        @JvmField
        var instance: PhoneNumberHolder? = null
    }
}

/**
 * An Rx consumer that logs what it gets under [tag]: a failure as a warning, any other value at
 * debug level. Subclasses add what to do with the value.
 */
open class TaggedConsumer(private val tag: String) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        if (value is Throwable) {
            android.util.Log.w(tag.ifEmpty { "TaggedConsumer" }, value.message, value)
        } else {
            android.util.Log.d(tag.ifEmpty { "TaggedConsumer" }, value.toString())
        }
    }
}
