package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.AddUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeCreateOrUpdateUserConsent
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeCreateOrUpdateUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BpruCustomerEnrollmentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.BpruCustomerEnrollmentResponse
import com.bp.mobile.bpme.commonlibrary.api.model.ConsentRequestData
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import o.ServiceFactory
import o.UserConsentService

/**
 * The BPRU "Rewards Unlocked" enrolment form's names (app/RewardsEnrollmentPresenter.kt), written from the
 * presenter's calls: its view and field rules, its actions, the consent and enrolment services, the consent builder.
 * Nothing opens the form: app/RewardsEnrolmentFragment.kt (the `enrolment` link's screen) is still empty.
 */
interface RewardsEnrollmentContract {
    interface EnrollmentView : BaseView {
        fun setContinueEnabled(enabled: Boolean)
        fun setFieldValid(valid: Boolean)
        fun setSubmitEnabled(enabled: Boolean)
        fun showProgress(visible: Boolean)
        fun onEnrollmentSuccess()
        /** A dialog: [message] and [title] resources, [negativeText] its second button. */
        fun showDialog(message: Int, title: Int, negativeText: String)
    }

    /** The form's rules and the club (client) it enrols into. */
    interface FieldValidator {
        fun isCodeValid(code: String): Boolean
        fun isFieldValid(value: String): Boolean
        fun areFieldsValid(firstValue: String, secondValue: String, isConsentChecked: Boolean, isAgeChecked: Boolean): Boolean
        fun getClient(): RewardsConstants.Client
        fun getHeaders(context: Context): Map<String, String>
    }
}

interface RewardsEnrollmentActions : BasePresenter {
    fun onCodeChanged(code: String)
    fun onFieldChanged(value: String)
    fun onFieldsChanged(firstValue: String, secondValue: String, isConsentChecked: Boolean, isAgeChecked: Boolean)
    fun onSubmit(firstValue: String, secondValue: String, subscription: CompositeDisposable)
    fun getTitleRes(): Int
}

object RewardsConstants {
    /** The club a member enrols into (app/DefaultFieldValidator.kt: NOLANS or 1RQ; o/ClientType.kt lists the same). */
    enum class Client {
        CLIENT_1_RQ, CLIENT_NOLANS
    }
}

/** The presenter's Rx subscriptions, as Java-style calls name them. */
fun BasePresenterImpl<*>.getSubscription(): CompositeDisposable = subscription

/** The consents the form sends: each accepted or not, for this app. */
class UserConsentBuilder(private val context: Context) {
    val consents: MutableList<ConsentRequestData> = mutableListOf()

    fun addConsent(consentType: String, accepted: Boolean, version: String?, channels: List<String>?) {
        consents.add(ConsentRequestData(context.packageName, consentType, accepted, version, channels))
    }
}

/** The identity service's consents: sent, each consent of the request is reported created. */
class BpruConsentService {
    fun addUserConsent(context: Context, request: AddUserConsentRequest): Single<BPmeCreateOrUpdateUserConsents> =
        UserConsentService().addUserConsents(context, request).toSingle {
            BPmeCreateOrUpdateUserConsents(request.consentRequestData.orEmpty().map {
                BPmeCreateOrUpdateUserConsent(isConsentUpdateOrCreateSuccessful = true)
            }.toMutableList())
        }
}

/** The BPRU enrolment (JSON, POST /loyalty/v1/bpru/enrol, with the club's headers: the sign-in's Bearer token). */
interface BpruEnrollmentApi {
    @retrofit2.http.POST("bpru/enrol")
    fun enrol(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body request: BpruCustomerEnrollmentRequest
    ): Single<BpruCustomerEnrollmentResponse>
}

/** Enrols the employee ([firstValue], sent as customerId) with their [secondValue], the last name. */
class BpruEnrollmentService {
    fun enrollCustomer(context: Context, firstValue: String, secondValue: String, headers: Map<String, String>):
        Single<BpruCustomerEnrollmentResponse> =
        retrofit2.Retrofit.Builder().baseUrl("https://au-api.example/loyalty/v1/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(o.JsonFieldNames.gson()))
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build()
            .create(BpruEnrollmentApi::class.java)
            .enrol(headers, BpruCustomerEnrollmentRequest(firstValue, secondValue))
}
