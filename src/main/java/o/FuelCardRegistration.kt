package o

import android.content.Context
import android.provider.Settings
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/*
 * The first fuel card add version's card registration (o/FuelCardPresenterImpl.java and its steps), written from
 * its calls. The registration client is Braintree's card tokenization as the card entry does it
 * (o/ApiPresenterBase.kt): the payments server's client token, then the card's nonce, which becomes the add
 * request's PAYMENT_METHOD_NONCE (FuelCardSubmitter).
 */

/** A registration's success: its value is the card's payment method nonce. */
class CardRegistrationData(@JvmField val value: String)

/** Called with the registration's answer (an [ApiResult] of [CardRegistrationData]). */
interface ResultCallback {
    fun onResult(value1: Any?)
}

/** Called when the registration could not be asked. */
fun interface FailureCallback {
    @Throws(Throwable::class)
    fun onFailure(value: Any?)
}

/** One card field of a registration request. */
class CardField(@JvmField val value: String)

/** A card to register: the ids of the app and device, the number, the activation code (TPIN) and the expiry. */
class SiteDetailsRequest(
    @JvmField val primaryId: String,
    @JvmField val secondaryId: String,
    @JvmField val cardNumber: CardField,
    @JvmField val tpin: CardField,
    @JvmField val expiryYear: Int,
    @JvmField val expiryMonth: Int,
) {
    @JvmField var primaryFlag: Boolean? = null
    @JvmField var secondaryFlag: Boolean? = null
}

/** The card registration client; [apiKey] is the first commit's placeholder, the authorization is the server's client token. */
class GetSiteDetailsMockData(private val apiKey: String, private val environment: Any?, private val enabled: Boolean) {

    fun submit(request: SiteDetailsRequest): Registration = Registration(request)

    class Registration(private val request: SiteDetailsRequest) {
        /** Asks for the nonce off the main thread; [onResult] gets an [ApiResult], [onFailure] the error. */
        fun observe(onResult: ResultCallback, onFailure: FailureCallback) {
            PaymentApiCalls.generateBraintreeToken()
                .flatMap { token ->
                    if (token !is Payload.GenerateBraintreeToken) Single.just(ApiResult<CardRegistrationData>(null, IllegalStateException("no client token")))
                    else tokenize(token.response.accessToken).map { ApiResult(CardRegistrationData(it)) }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ onResult.onResult(it) }, { onFailure.onFailure(it) })
        }

        private fun tokenize(clientToken: String): Single<String> = Single.create { emitter ->
            val context = ActivityHolder.instance?.activityRef?.get()?.applicationContext
            if (context == null) {
                emitter.onError(IllegalStateException("no activity"))
                return@create
            }
            val card = Card().apply {
                number = request.cardNumber.value
                expirationMonth = String.format("%02d", request.expiryMonth)
                expirationYear = request.expiryYear.toString()
            }
            CardClient(BraintreeClient(context, clientToken)).tokenize(card) { nonce, error ->
                if (nonce != null) emitter.onSuccess(nonce.string) else emitter.onError(error ?: IllegalStateException("no nonce"))
            }
        }
    }
}

/** A registration answer with a value and no error. */
val ApiResult<*>.isSuccess: Boolean
    get() = error == null && data != null

/** The ids and screen name the registration and its error log carry. */
object ScreenInfo {
    /** The app's id (its package name). */
    @JvmStatic
    fun getPrimaryId(context: Context): String = context.packageName

    /** The device's id. */
    fun getSecondaryId(context: Context): String = DeviceInfo.getDeviceId(context)

    /** The screen that logs an error: the context's class name. */
    @JvmStatic
    fun getScreenName(context: Context): String = context.javaClass.simpleName
}

/** The analytics flow the add's errors are logged under. */
object AnalyticsFlow {
    @JvmStatic
    fun getFlowName(): String = "Add Fuel Card"
}

/** The device's id (Android's ANDROID_ID; "" when it has none). */
fun DeviceInfo.Companion.getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/** The signed-in user, as the fuel card error log names them. */
object UserSession {
    /** The stored user's id; "" when no one is signed in. */
    @JvmStatic
    fun getUserId(): String = app.UserUtils.getUserId(app.UserSession().getUser())

    /** The session itself (the wallet rewards card screen, o/FreebeesLoyaltyCardFragment.java, asks for it so). */
    @JvmStatic
    fun getInstance(): UserSession = this
}

/** The add's failure clears the card under way (the first add version's name for it). */
fun EnrollmentCancelHelper.setState(card: DismissAction?) {
    currentCard = card
}

/** The presenter's scheduler provider, under the submitter's name. */
val FuelCardPresenterImpl.schedulers: BaseSchedulerProvider
    get() = schedulerProvider

/** RxAndroid's main thread scheduler, under the submitter's name. */
fun BaseSchedulerProvider.mainThread(): Scheduler = ui()

/** The add ended; null: no card was added, so the form closes as after a refusal. */
fun FuelCardPresenterImpl.onAddFuelCardFinished(card: FuelCard?) {
    if (card == null) onAddFailed()
}

/** An API error of the add, logged to the fuel card error listeners with the device and the user in place of screen and flow. */
fun FuelCardRepository.logApiError(context: Context, deviceId: String, userId: String, code: String) =
    logError(context, deviceId, userId, code)
