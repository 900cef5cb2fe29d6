package o

import android.content.Context
import app.AuthNavigator
import app.HostActivity
import app.PasswordlessRequests
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBody
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBodyDetails
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RegisterRequest
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RequestData
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.VerifyPhoneNumberBody
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.VerifyPhoneNumberBodyDetails
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerresponse.RegisterResponse
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import shared.IdpApiClient

/**
 * The registration's number-and-code presenter (J14): the identity service (IdPUser/Auth) sends a code by SMS to
 * the Australian mobile number typed and checks the code typed; once the number is verified, the pending
 * registration (the details step's names and e-mail) is sent with it (IdPUser) and the new account gets its sign-in
 * link by e-mail: the "check your inbox" screen ends the flow.
 */
class RegistrationPhonePresenter(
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

    override fun completeRegistration(context: Context) {
        if (RegistrationModule.instance == null) RegistrationModule.instance = RegistrationModule()
        val module = RegistrationModule.instance!!
        val pending = module.pendingSession ?: return
        val number = verifiedNumber ?: return
        val request = RequestData(
            RegisterRequest(
                email = pending.email, firstname = pending.firstName, lastname = pending.lastName,
                country = COUNTRY, language = LANGUAGE, returnApp = PasswordlessRequests.RETURN_APP,
                mobileRegistration = true, passwordlessRegistration = true,
                phoneCountryCode = number.first, phoneNumber = number.second
            )
        )
        view.showLoading(true)
        subscription.add(
            IdpApiClient.get().registrationService.getRegisterResponse(request)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.showLoading(false)
                    if (!response.success) {
                        view.showMessageDialog("Error", response.message ?: "Sorry, something went wrong. Please try again.")
                        return@subscribe
                    }
                    module.navigator.resetFlow()
                    // The new account signs in with the link e-mailed to it: the "check your inbox" screen ends the flow.
                    val host = module.activityReference?.get() as? HostActivity ?: return@subscribe
                    host.resetNavigation()
                    host.showFragment(
                        AuthNavigator.instance.buildFragment(pending.email, true, false, SCREEN_NAME),
                        false, true, TransitionType.SLIDE_RIGHT
                    )
                }, { error ->
                    view.showLoading(false)
                    view.showMessageDialog("Error", refusal(error) ?: "Sorry, something went wrong. Please try again.")
                })
        )
    }

    /** The service's word on a refused registration (a taken e-mail, ...), when it gave one. */
    private fun refusal(error: Throwable): String? {
        val body = (error as? HttpException)?.response()?.errorBody()?.string() ?: return null
        return runCatching { Gson().fromJson(body, RegisterResponse::class.java)?.message }.getOrNull()
    }

    private companion object {
        const val COUNTRY = "AU"
        const val LANGUAGE = "en"
        const val SCREEN_NAME = "registration"
        const val LOCKED_TITLE = 2131887846
        const val LOCKED_MESSAGE = 2131887844

        /** What an Australian mobile number begins with, as far as it is typed: 4, or 0 then 4. */
        val MOBILE_PREFIX = Regex("^(4\\d*|0|04\\d*)$")

        fun maxLength(digits: String) = if (digits.startsWith("0")) 10 else 9

        /** The national number of an Australian mobile number (4 and eight digits, with or without the trunk 0). */
        fun national(digits: String): String? = Regex("^0?(4\\d{8})$").find(digits)?.groupValues?.get(1)
    }
}
