/*
 * Drives the rewards enrollment screen, asking the injected FieldValidator about each input change
 * and setting the view's continue, field or submit state from the answer. Submitting first records
 * the client-specific terms consent. Only when the first returned consent item reports success
 * does it call enrollCustomer with the validator's headers. Every failure path ends in
 * handleError, which hides progress and shows the dialog of the matching EnrollmentError.
 */
package app

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.AddUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.BpruCustomerEnrollmentResponse
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import retrofit2.HttpException

class RewardsEnrollmentPresenter<T : RewardsEnrollmentContract.EnrollmentView>(
    private var context: Context,
    private var schedulerProvider: BaseSchedulerProvider,
    private val validator: RewardsEnrollmentContract.FieldValidator
) : BasePresenterImpl<T>(), RewardsEnrollmentActions {

    override fun onCodeChanged(code: String) {
        view?.setContinueEnabled(validator.isCodeValid(code))
    }

    override fun onFieldChanged(value: String) {
        view?.setFieldValid(validator.isFieldValid(value))
    }

    override fun onFieldsChanged(
        firstValue: String,
        secondValue: String,
        isConsentChecked: Boolean,
        isAgeChecked: Boolean
    ) {
        view?.setSubmitEnabled(
            validator.areFieldsValid(
                firstValue,
                secondValue,
                isConsentChecked,
                isAgeChecked
            )
        )
    }

    @SuppressLint("CheckResult")
    override fun onSubmit(firstValue: String, secondValue: String, subscription: CompositeDisposable) {
        view?.showProgress(true)
        // Builds the consent list sent in the first request; its consent name differs by client,
        // so the recorded terms follow the same getClient rule as validation.
        val tsTz = UserConsentBuilder(context)
        if (validator.getClient() == RewardsConstants.Client.CLIENT_NOLANS) {
            tsTz.addConsent("BP Rewards Unlocked T&C's - NOLANS", true, null, null)
        } else {
            tsTz.addConsent("BP Rewards Unlocked T&C's-1RQ", true, null, null)
        }
        // ApiRepository.instance is created here if absent and checked again before the second
        // call, so each request finds a repository.
        if (ApiRepository.instance == null) {
            ApiRepository.instance = ApiRepository()
        }
        getSubscription().add(
            ApiRepository.instance.consentService.addUserConsent(
                context, AddUserConsentRequest(tsTz.consents)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ consentsResponse ->
                    if (consentsResponse.createOrUpdateUserConsentsList.get(0)
                            .isConsentUpdateOrCreateSuccessful
                    ) {
                        view?.showProgress(true)
                        if (ApiRepository.instance == null) {
                            ApiRepository.instance = ApiRepository()
                        }
                        // Enrollment is nested in the consent callback, so a customer is enrolled
                        // only after their consent was stored; its outcome goes through
                        // handleSuccess or handleThrowable.
                        getSubscription().add(
                        ApiRepository.instance.enrollmentService.enrollCustomer(
                            context,
                            firstValue,
                            secondValue,
                            validator.getHeaders(context)
                        )
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .doOnSuccess { handleSuccess(it) }
                            .doOnError { handleThrowable(it) }
                            .subscribe({}, {})) // both outcomes are handled above; a refusal must not crash the app
                    } else {
                        // A refused consent is reported with the service's error message and no
                        // HTTP code, then shown as the generic processing error.
                        if (ErrorReporter.instance == null) {
                            ErrorReporter.instance = ErrorReporter()
                        }
                        ErrorReporter.instance.reportError(
                            context, ErrorReporter.ApiRequest.BPRU_TERMS_AND_CONDITIONS_CONSENT_UPDATE_REQUEST.requestName,
                            consentsResponse.createOrUpdateUserConsentsList.get(0).errorMessage,
                            null
                        )

                        handleError("error")
                    }
                }, { throwable ->
                    if (throwable is HttpException) {
                        if (ErrorReporter.instance == null) {
                            ErrorReporter.instance = ErrorReporter()
                        }
                        ErrorReporter.instance.reportError(
                            context, ErrorReporter.ApiRequest.BPRU_TERMS_AND_CONDITIONS_CONSENT_UPDATE_REQUEST.requestName,
                            null,
                            throwable.code().toString()
                        )
                    }
                    handleError("error")
                })
        )
    }

    /**
     * A response whose success flag is false is treated as a failure and shown as
     * PROCESSING_ERROR; progress is hidden on both branches, by handleError in the second.
     */
    private fun handleSuccess(response: BpruCustomerEnrollmentResponse) {
        if (response.success) {
            view?.showProgress(false)
            view?.onEnrollmentSuccess()
        } else {
            handleError("error")
        }
    }

    private fun handleThrowable(throwable: Throwable) {
        if (throwable is HttpException) {
            // Any exception while reading or parsing the body is caught here, so the generic
            // "error" key is used instead of failing inside the callback.
            try {
                // The error code is read from the "data" object of the response body when present
                val errorBody = throwable.response()?.errorBody()?.string()
                val code = if (!errorBody.isNullOrEmpty() && errorBody.equals("data", false)) {
                    JSONObject(errorBody).getJSONObject("data").getString("code")
                } else {
                    "error"
                }
                handleError(code)
                return
            } catch (e: Throwable) {
                // Falls back to the generic error below
            }
        }
        handleError("error")
    }

    /**
     * Keys are compared exactly: "alreadyRegistered" shows the already-enrolled dialog, while an
     * unknown key such as "timeout" runs through the loop and gets PROCESSING_ERROR, the same
     * result as "error".
     */
    private fun handleError(code: String) {
        view?.showProgress(false)
        for (field in EnrollmentError.values()) {
            if (field.key == code) {
                view?.showDialog(field.messageRes, field.titleRes, "Cancel")
                return
            }
        }
        view?.showDialog(
            EnrollmentError.PROCESSING_ERROR.messageRes,
            EnrollmentError.PROCESSING_ERROR.titleRes,
            "Cancel"
        )
    }

    /**
     * Maps server error keys to string resources for the dialog; handleError passes the message
     * resource first and the title second to showDialog.
     */
    enum class EnrollmentError(val key: String, @StringRes val titleRes: Int, @StringRes val messageRes: Int) {
        INVALID_DETAILS("invalid", R.string.bp_reward_unlocked_error_title, R.string.bp_reward_unlocked_error_message),
        ALREADY_REGISTERED("alreadyRegistered", R.string.bp_reward_unlocked_enrolled_error_title, R.string.bp_reward_unlocked_enrolled_error_message),
        PROCESSING_ERROR("error", R.string.bp_reward_unlocked_processing_error_title, R.string.bp_reward_unlocked_processing_error_message);
    }

    /**
     * Picks the sign-in title by client, using the same getClient rule as the code check.
     */
    @StringRes
    override fun getTitleRes(): Int {
        return if (validator.getClient() == RewardsConstants.Client.CLIENT_NOLANS)
            R.string.bp_rewards_unlocked_signin_title_nol
        else
            R.string.bp_rewards_unlocked_signin_title_clubone
    }

    companion object
}
