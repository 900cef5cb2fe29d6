/*
 * Validates a phone number and prefix as the user types, enables submit only when both match, then
 * requests a verification code or registers the user, reporting results and errors to the attached
 * view. Subclasses supply the number pattern, while the prefix pattern is fixed here. numberValid
 * and prefixValid are shared by both validators, so whichever runs last recomputes the submit
 * state from both. Network work runs on the provider's io scheduler, results arrive on its ui
 * scheduler, and each disposable is added to subscription. How registration failures are recorded
 * and which ones count as conflicts is left to the Assurance passed in.
 */
package o

import android.content.Context
import app.PreferenceUtils
import o.PhoneValidationContract as EdgeDataEntity
import o.RegistrationService as RegisterService
import shared.IdpApiClient as ApiClient
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RegisterRequest
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.RequestData
import retrofit2.HttpException
import java.util.regex.Pattern

abstract class PhoneValidationPresenter<T : EdgeEndpoint>(
        private val context: Context,
        private val assurance: Assurance,
        private val schedulerProvider: BaseSchedulerProvider)
    : BasePresenterImpl<T>(), EdgeDataEntity {

    /**
     * Both flags start false, so submit stays disabled until each side has been marked valid at
     * least once.
     */
    private var numberValid = false
    private var prefixValid = false
    /**
     * matches() needs the whole string to fit one branch: "+61" fits the first, "61" fits the
     * second, while "+61a" and "" fit neither.
     */
    private val prefixPattern = Pattern.compile("^\\+(?:[0-9]+)|^[0-9]+$") // allows 1 or more digits
    private val simpleName = this::class.java.simpleName

    /**
     * Sets the prefix state without running the prefix pattern and without touching the view; the
     * submit state is only recomputed on the next validateNumber or validatePrefix call.
     */
    protected fun markPrefixValid(checked: Boolean) {
        prefixValid = checked
    }

    protected abstract fun numberPattern(): Pattern

    override fun validateNumber(s: String) {
        // matches() requires the whole input to fit the subclass pattern, not just part of it.
        numberValid = numberPattern().matcher(s).matches()
        view?.setNumberValid(numberValid)
        // Submit needs both flags, so a valid number alone leaves it disabled until the prefix is
        // valid too.
        view?.setSubmitEnabled(numberValid && prefixValid)
    }

    final override fun validatePrefix(s: String) {
        prefixValid = prefixPattern.matcher(s).matches()
        view?.setPrefixValid(prefixValid)
        view?.setSubmitEnabled(numberValid && prefixValid)
    }

    final override fun submit(msisdn: String, countryCode: String, channel: EdgeEventHandle) {

        // Loading stays on until one of the two callbacks clears it.
        view?.setLoading(true)
        // The channel contributes its string value, so SMS sends "sms".
        val disposable = AndroidJsonObject.requestVerificationCode("", msisdn, countryCode, channel.value)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .unsubscribeOn(schedulerProvider.io())
                .subscribe({
                    view?.apply {
                        setLoading(false)
                        // A sent code is reported as not yet assigned, with empty registration and
                        // personal fields.
                        showResult(countryCode, msisdn, false,"","","","")
                    }

                }, {
                    view?.apply {
                        setLoading(false)
                        // Kotlin's nullable equals with ignoreCase false makes this a
                        // case-sensitive match, and it is false for a non-Exception or a null
                        // message.
                        if ((it as? Exception)?.message.equals("PHONE_ALREADY_EXISTS", false)) {
                            setError(true)
                            return@apply
                        }
                        // Otherwise the error flag is true only for an HttpException that
                        // HttpErrors.isAlreadyRegistered accepts; "== true" turns any other
                        // throwable into false.
                        setError((it as? HttpException)?.let { e -> HttpErrors.isAlreadyRegistered(e) } == true)
                    }

                })
        subscription.add(disposable)
    }


    final override fun register(msisdn: String, prefix: String, firstName: String, lastName: String, email: String) {
        view?.setLoading(true)

        // Only the number goes through the encoder; the prefix is sent as countryCode unchanged.
        val encName = PhoneNumberEncoder.encode(msisdn)
        // Privacy and terms flags are always sent as true, and the email doubles as the username.
        val user = RequestData(RegisterRequest(
                firstName = firstName,
                familyName = lastName,
                privacy = true,
                termsAndCondition = true,
                countryCode = prefix,
                phoneNumber = encName,
                username = email))

        // The API client and its register service are created on first use
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient("https://id.app.example/")
        }
        val apiClient = ApiClient.instance
        // The service is created once from the client's Retrofit instance and reused by later
        // calls.
        if (apiClient.registerService == null) {
            apiClient.registerService = apiClient.retrofit.create(RegisterService::class.java)
        }

        val disposable = apiClient.registerService.getRegisterResponse(user)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .unsubscribeOn(schedulerProvider.io())
                .subscribe({

                    val regIdentifier = it.regIdentifier
                    // A response without regIdentifier falls through to re-enabling submit, so the
                    // user can try again.
                    if (regIdentifier != null) {
                        if (AndroidJsonArray.instance == null) {
                            AndroidJsonArray.instance = AndroidJsonArray()
                        }
                        AndroidJsonArray.instance.email = email
                        val currentView = view
                        if (currentView != null) {
                            currentView.setLoading(false)
                            // COMMS_PREF_VIEWED is reset to false on each successful registration
                            // before the result is shown.
                            PreferenceUtils.putBoolean(context, "COMMS_PREF_VIEWED", false)
                            currentView.showResult(prefix, msisdn, true, regIdentifier, firstName, lastName, email)
                            // Returning skips the fallback below; if the view is already gone, the
                            // fallback's view?.apply does nothing.
                            return@subscribe
                        }
                    }
                    view?.apply {
                        setLoading(false)
                        setSubmitEnabled(true)
                        setError(false)
                    }

                }, {
                    view?.setLoading(false)

                    // The failure is saved under the registration-error key: an HTTP status as
                    // text, such as "409", or else the message, which becomes "null" when absent.
                    when(it){
                        is HttpException -> assurance.saveValue(AnalyticsKeys.registrationError(), it.code().toString())
                        else -> assurance.saveValue(AnalyticsKeys.registrationError(), it.message.toString())

                    }

                    // A conflict shows the network error and keeps submit disabled, while any
                    // other failure re-enables submit with no error flag; with
                    // EdgeConstants.SharedState only HTTP 409 counts.
                    if (assurance.isConflict(it)) {
                        view?.apply {
                            showNetworkError()
                            setSubmitEnabled(false)
                        }
                    } else {
                        view?.apply {
                            setError(false)
                            setSubmitEnabled(true)
                        }
                    }
                })
        subscription.add(disposable)

    }

    /**
     * saveValue stores a key and value pair, and isConflict decides which registration failures
     * block resubmitting.
     */
    interface Assurance {
        fun saveValue(key: String, value: String)
        fun isConflict(e: Throwable): Boolean
    }
}
