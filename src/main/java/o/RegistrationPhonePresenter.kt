package o

import android.content.Context
import app.HostActivity
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBody
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBodyDetails
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.VerifyPhoneNumberBody
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.VerifyPhoneNumberBodyDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import shared.IdpApiClient

/**
 * The registration's number-and-code presenter: the identity service (IdPUser/Auth) sends a code by SMS to
 * the Australian mobile number typed and checks the code typed; once the number is verified, it joins the pending
 * registration (the details step's names and e-mail) and the terms step follows (RegistrationTermsFragment), which
 * registers the account (ConsentRepositoryImpl).
 */
open class RegistrationPhonePresenter(
    private val context: Context,
    override val view: PhoneEntryView
) : BasePresenterImpl<PhoneEntryView>(), PhoneEntryPresenter {

    /** The number whose code the user typed right, as the service keeps it ("+61" and the national number). */
    private var verifiedNumber: Pair<String, String>? = null

    override fun onPhoneEntryShown() {
        verifiedNumber = null
    }

    override fun validatePhoneNumber(number: String) {
        val digits = number.replace(" ", "")
        when {
            digits.isEmpty() -> {
                view.clearNumberError()
                view.disableContinueButton()
            }
            national(digits) != null -> {
                view.clearNumberError()
                view.enableContinueButton()
            }
            // A number is wrong once it is as long as it may be, or when it cannot become a mobile number.
            digits.length >= maxLength(digits) || !MOBILE_PREFIX.matches(digits) -> view.showInvalidNumberError()
            else -> view.disableContinueButton()
        }
    }

    override fun onPhoneNumberChanged(number: String) {
        view.setMaxNumberLength(maxLength(number.replace(" ", "")))
    }

    override fun sendVerificationCode(phoneNumber: String, countryCode: String) {
        val national = national(phoneNumber.replace(" ", ""))
        if (national == null) {
            view.showInvalidNumberError()
            return
        }
        view.showLoading(true)
        val body = UpdatePhoneNumberBody(UpdatePhoneNumberBodyDetails(phoneCountryCode = countryCode, phoneNumber = national))
        subscription.add(
            IdpApiClient.get().registrationService.updatePhoneNumber(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error ->
                    view.showLoading(false)
                    if (error is HttpException && error.code() == 409) {
                        view.showLockedNumberDialog(LOCKED_TITLE, LOCKED_MESSAGE)
                    } else {
                        view.showMessageDialog("Error", "Sorry, something went wrong. Please try again.")
                    }
                }, {
                    view.showLoading(false)
                    view.showPhoneEntryScreen()
                })
        )
    }

    override fun verifyCode(phoneNumber: String, countryCode: String, code: String) {
        val national = national(phoneNumber.replace(" ", "")) ?: return
        view.showLoading(true)
        subscription.add(
            IdpApiClient.get().registrationService.verifyPhoneNumber(VerifyPhoneNumberBody(VerifyPhoneNumberBodyDetails(code = code)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    view.showLoading(false)
                    view.showMessageDialog(
                        "Incorrect verification code",
                        "The verification code entered is incorrect. Please enter the correct code or re-send a verification code."
                    )
                }, {
                    view.showLoading(false)
                    verifiedNumber = countryCode to national
                    view.onCodeVerified()
                })
        )
    }

    /** The verified number joins the pending registration; the terms step comes next, which registers the account. */
    override fun completeRegistration(context: Context) {
        val pending = RegistrationModule.instance?.pendingSession ?: return
        val number = verifiedNumber ?: return
        pending.phoneCountryCode = number.first
        pending.phoneNumber = number.second
        val host = RegistrationModule.instance!!.activityReference?.get() as? HostActivity ?: return
        host.showFragment(TermsFragment.newInstance(), true, false, TransitionType.SLIDE_RIGHT)
    }

    private companion object {
        const val LOCKED_TITLE = 2131887846
        const val LOCKED_MESSAGE = 2131887844

        /** What an Australian mobile number begins with, as far as it is typed: 4, or 0 then 4. */
        val MOBILE_PREFIX = Regex("^(4\\d*|0|04\\d*)$")

        fun maxLength(digits: String) = if (digits.startsWith("0")) 10 else 9

        /** The national number of an Australian mobile number (4 and eight digits, with or without the trunk 0). */
        fun national(digits: String): String? = Regex("^0?(4\\d{8})$").find(digits)?.groupValues?.get(1)
    }
}
