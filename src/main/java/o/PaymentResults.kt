/*
 * Gives Result's companion a second set of factory names, each forwarding straight to an existing
 * Result factory, so the API layer can wrap a kind of payments response without new payload types.
 * The list overloads accept an untyped List and cast it to the element type the target factory
 * needs. ChoiceType turns a raw enrollment response into a success payload or an HTTP error, and
 * two service extensions rename the 3-D Secure verify and authenticate calls.
 */
package o

import android.app.Activity
import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.cardinal.CardinalService
import com.bp.mobile.bpme.mbasslibrary.cardinal.CardinalServiceGenerator
import com.bp.mobile.bpme.mbasslibrary.model.AddUnverifiedLoyaltyResponse
import com.bp.mobile.bpme.mbasslibrary.model.CancelPhoneVerificationResponse
import com.bp.mobile.bpme.mbasslibrary.model.GenerateBraintreeTokenResponse
import com.bp.mobile.bpme.mbasslibrary.model.PaymentInstruments
import com.bp.mobile.bpme.mbasslibrary.model.PreAuthorizeResponse
import com.bp.mobile.bpme.mbasslibrary.model.RTMDResponse
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.SupportedTenderTypesResponse
import com.bp.mobile.bpme.mbasslibrary.model.SynchronyVerifyPhoneResponse
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.bp.mobile.bpme.mbasslibrary.model.user.DeleteAccountResponse
import io.reactivex.Single
import okhttp3.ResponseBody

// o/PaymentApiCalls.kt's names for Result's factories (mbasslibrary/model/Result.kt), joined here.

fun Result.Companion.error(code: Int, message: String, body: ResponseBody?) = httpError(code, message, body)
/**
 * Builds the same HTTP error as the three-argument form, but with no error body.
 */
fun Result.Companion.error(code: Int, message: String) = httpError(code, message)

/**
 * Because of erasure the cast verifies nothing at runtime; elements are only treated as
 * PaymentInstruments when code later reads them.
 */
@Suppress("UNCHECKED_CAST")
fun Result.Companion.list(response: List<*>) = paymentInstruments(response as List<PaymentInstruments>)

/** The paged list (getFuelCards(limit, offset)) is the account's receipts: Payload.ReceiptsDetails. */
@Suppress("UNCHECKED_CAST")
fun Result.Companion.fuelCards(response: List<*>) = receiptsDetails(response as List<ReceiptDetailsResponse>)

/** The payment methods the account may add: Payload.GetTenderTypes. */
@Suppress("UNCHECKED_CAST")
fun Result.Companion.choices(response: List<*>) = tenderTypes(response as List<SupportedTenderTypesResponse>)

/**
 * Wraps the store locator list, cast the same way as the other list overloads.
 */
@Suppress("UNCHECKED_CAST")
fun Result.Companion.stores(response: List<*>) = storeLocator(response as List<StoreResponse>)
/**
 * Wraps the transaction events answer, the model that FuelApi.rtmd returns.
 */
fun Result.Companion.rtmd(response: RTMDResponse) = transactionEvents(response)
fun Result.Companion.braintreeToken(response: GenerateBraintreeTokenResponse) = generateBraintreeToken(response)
fun Result.Companion.cancelPhoneVerification(response: CancelPhoneVerificationResponse) = cancelVerificationBpCard(response)
fun Result.Companion.loyaltyAdded(response: AddUnverifiedLoyaltyResponse) = unverifiedLoyaltyAdded(response)
fun Result.Companion.preAuthorized(response: PreAuthorizeResponse) = preAuthorize(response)
fun Result.Companion.updatePaymentCardAdded(response: UpdatePaymentCardResponse) = paymentCardUpdated(response)
fun Result.Companion.accountDeleted(response: DeleteAccountResponse) = deleteAccount(response)

/** The enrollment calls' answer: the next enrollment step (Payload.ContinuePaymentAccountEnrollment) or the refusal. */
object ChoiceType {
    // JvmStatic exposes fromResponse as a static method, so Java callers need no INSTANCE. Only a
    // successful raw response reaches the body cast; otherwise its code, message and error body
    // pass unchanged to httpError, so a 409 answer becomes an httpError carrying 409.
    @JvmStatic
    fun fromResponse(response: Response2): Result =
        if (response.raw.isSuccessful) Result.continuePaymentAccountEnrollment(response.body as SynchronyVerifyPhoneResponse)
        else Result.httpError(response.raw.code(), response.raw.message(), response.errorBody)
}

// The facade's names for the Cardinal service (mbasslibrary/cardinal): lookup is its verify (the server JWT starts a
// session), setup its authenticate (the challenge of one transaction).
internal fun CardinalServiceGenerator.getCardinalService(): CardinalService = cardinalService
/**
 * Passes the context and the server JWT to verify unchanged.
 */
fun CardinalService.lookup(context: Context, jwtToken: String): Single<Result> = verify(context, jwtToken)
/**
 * The argument order changes here: authenticate takes the JWT before the token, so setup(activity,
 * "t", "j") calls authenticate(activity, "j", "t"). Callers must keep setup's own order of token,
 * then JWT.
 */
fun CardinalService.setup(activity: Activity, token: String, jwtToken: String): Single<Result> =
    authenticate(activity, jwtToken, token)
