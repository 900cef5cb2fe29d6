/*
 * Wraps the app's payment, validation, fuel, store, user and Cardinal service calls as RxJava
 * streams that emit one Result type. Most calls follow the same pipeline. A service object's api()
 * returns a response wrapper, and a mapper checks raw.isSuccessful. The mapper then either turns
 * the body into a success Result or builds Result.error from the status code, the message and, in
 * most cases, the error body. Next, onErrorReturn replaces a thrown error with a Result, and
 * doOnSuccess runs a shared hook on each emitted Result. The two Cardinal calls skip this
 * pipeline, and rtmd adds only a map. A Boolean BehaviorSubject is the only state, and the last
 * region forwards the callers' names to the calls above.
 */
package o

import android.app.Activity
import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.cardinal.CardinalServiceGenerator
import com.bp.mobile.bpme.mbasslibrary.model.AddCreditCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.AddCreditCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.AddFuelCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.AddFuelCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.AddPayPalAccountResponse
import com.bp.mobile.bpme.mbasslibrary.model.AddPayPalRequest
import com.bp.mobile.bpme.mbasslibrary.model.AddUnverifiedCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.AddUnverifiedLoyaltyRequest
import com.bp.mobile.bpme.mbasslibrary.model.AddUnverifiedLoyaltyResponse
import com.bp.mobile.bpme.mbasslibrary.model.CancelPhoneVerificationResponse
import com.bp.mobile.bpme.mbasslibrary.model.ContinuePaymentAccountEnrollment
import com.bp.mobile.bpme.mbasslibrary.model.Generate3DSTokenRequest
import com.bp.mobile.bpme.mbasslibrary.model.Generate3DSTokenResponse
import com.bp.mobile.bpme.mbasslibrary.model.GenerateBraintreeTokenResponse
import com.bp.mobile.bpme.mbasslibrary.model.`NetworkExtensionKt$$ExternalSyntheticLambda0`
import com.bp.mobile.bpme.mbasslibrary.model.`NetworkExtensionKt$$ExternalSyntheticLambda1`
import com.bp.mobile.bpme.mbasslibrary.model.PaymentAccountBalanceResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.PreAuthorizeRequest
import com.bp.mobile.bpme.mbasslibrary.model.PreAuthorizeResponse
import com.bp.mobile.bpme.mbasslibrary.model.RTMDResponse
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse
import com.bp.mobile.bpme.mbasslibrary.model.TokenValidationRequest
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreRequest
import com.bp.mobile.bpme.mbasslibrary.model.transactions.MobileFuelTransactionRequest
import com.bp.mobile.bpme.mbasslibrary.model.transactions.UnlockingPumpResponse
import com.bp.mobile.bpme.mbasslibrary.model.user.DeleteAccountResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

object PaymentApiCalls {

    // region Streams
    private val readSubject = BehaviorSubject.create<Boolean>()

    /**
     * Returns the same BehaviorSubject as subject, typed as Observable so holders can only
     * subscribe. The subject has no initial value, so a new subscriber gets the latest pushed
     * value, or nothing if none has been pushed yet.
     */
    val observe: Observable<Boolean>
        get() = readSubject

    /**
     * Exposes readSubject with its full type, so holders can call onNext. Because both getters
     * return the one instance, a value pushed here also reaches subscribers of observe.
     */
    val subject: BehaviorSubject<Boolean>
        get() = readSubject
    // endregion

    fun readAll(): Single<Result> = PaymentServices.api().readAll()
        .map(::mapList)
        .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
        .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * The success branch force-unwraps the body and casts it to AddFuelCardResponse. A null body
     * or a body of another type throws inside map, and that exception goes to onErrorReturn like a
     * transport failure rather than to the subscriber.
     */
    fun addFuelCard(request: AddFuelCardRequest): Single<Result> = PaymentServices.api().addFuelCard(request)
        .map { response ->
            if (response.raw.isSuccessful) Result.fuelCardAdded(response.body!! as AddFuelCardResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)
        }
        .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
        .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * mapAddCreditCard picks creditCardAdded or Result.error. The error handler and success hook
     * are the same pair used by almost every Single here.
     */
    fun addCreditCard(request: AddCreditCardRequest): Single<Result> = PaymentServices.api().addCreditCard(request)
        .map(::mapAddCreditCard)
        .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
        .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * Unlike most mappers, mapDirectRating does not test raw.isSuccessful itself. It hands the
     * whole response to ChoiceType.fromResponse, so that call decides how a failed status becomes
     * a Result.
     */
    fun continueEnrollment(request: ContinuePaymentAccountEnrollment): Single<Result> = PaymentServices.api().continueEnrollment(request)
        .map(::mapDirectRating)
        .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
        .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * Sends the same request type as continueEnrollment to a separate endpoint. mapDirect also
     * delegates to ChoiceType.fromResponse, so both enrollment calls build their Results the same
     * way.
     */
    fun resumeEnrollment(request: ContinuePaymentAccountEnrollment): Single<Result> = PaymentServices.api().resumeEnrollment(request)
        .map(::mapDirect)
        .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
        .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * The id goes to the service unchanged. On success the body must be a non-null
     * CancelPhoneVerificationResponse, or the cast throws into onErrorReturn.
     */
    fun cancelPhoneVerification(id: String): Single<Result> = PaymentServices.api().cancelPhoneVerification(id)
        .map(::mapCancelPhoneVerification)
        .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
        .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * Success yields the fixed Payload.AccountDeleted without reading the body, so an empty
     * success body is accepted. deleteUserAccount, by contrast, force-reads and casts its body.
     */
    fun deleteAccount(password: String): Single<Result> = PaymentServices.api().deleteAccount(password)
        .map(::mapAccountDeleted)
        .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
        .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    @JvmStatic
    fun updateFuelCard(id: String, details: UpdateFuelCardRequest): Single<Result> =
        PaymentServices.api().updateFuelCard(id, details)
            .map(::mapUpdateFuelCard)
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * On success, Result.updatePaymentCardAdded wraps an UpdatePaymentCardResponse. On failure,
     * the Result carries the status code, message and error body.
     */
    @JvmStatic
    fun updatePaymentCard(id: String, request: UpdatePaymentCardRequest): Single<Result> =
        PaymentServices.api().updatePaymentCard(id, request)
            .map { response ->
                if (response.raw.isSuccessful) Result.updatePaymentCardAdded(response.body!! as UpdatePaymentCardResponse)
                else Result.error(response.raw.code(), response.raw.message(), response.errorBody)
            }
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * page and size are forwarded unchanged. mapFuelCards casts the body only to List<*>, so the
     * element types are not checked at this point.
     */
    fun getFuelCards(page: Int, size: Int): Single<Result> =
        PaymentServices.api().getFuelCards(page, size)
            .map(::mapFuelCards)
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * Goes through ValidationServices rather than PaymentServices, and uniqueContext passes
     * through unchanged. The failure branch calls the two-argument Result.error, so the server's
     * error body is not kept in the Result.
     */
    @JvmStatic
    fun generate3DSToken(request: Generate3DSTokenRequest, uniqueContext: String): Single<Result> =
        ValidationServices.api().generate3DSToken(request, uniqueContext)
            .map { response ->
                if (response.raw.isSuccessful) Result.generate3DSToken(response.body!! as Generate3DSTokenResponse)
                else Result.error(response.raw.code(), response.raw.message())
            }
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * Uses the same service and uniqueContext pass-through as generate3DSToken, but
     * mapPreAuthorize keeps the error body on failure.
     */
    @JvmStatic
    fun preAuthorize(request: PreAuthorizeRequest, uniqueContext: String): Single<Result> =
        ValidationServices.api().preAuthorize(request, uniqueContext)
            .map(::mapPreAuthorize)
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * Returns the Cardinal service's Single as is, with no map, error handler or success hook. Any
     * error it signals therefore reaches the subscriber directly.
     */
    fun cardinalLookup(context: Context, jwtToken: String): Single<Result> =
        CardinalServiceGenerator.getCardinalService()
            .lookup(context, jwtToken)

    /**
     * Like cardinalLookup, this passes the service's Single straight through, but it needs an
     * Activity rather than a Context.
     */
    fun cardinalSetup(activity: Activity, token: String, jwtToken: String): Single<Result> =
            CardinalServiceGenerator.getCardinalService()
                .setup(activity, token, jwtToken)

    /**
     * Wraps the raw token string in a TokenValidationRequest before the call. On success,
     * mapJwtTokenValidated returns the fixed Payload.JwtTokenValidated and ignores the body.
     */
    fun validateToken(token: String, uniqueContext: String): Single<Result> =
        ValidationServices.api().validateToken(TokenValidationRequest(token), uniqueContext)
            .map(::mapJwtTokenValidated)
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * The site code goes to AnswerServices, and a successful body must be a SiteDetailsResponse.
     */
    fun siteDetails(code: String): Single<Result> =
        AnswerServices.api().siteDetails(code)
            .map(::mapSiteDetails)
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * Only longitude, latitude and radius are read from the request. They are passed positionally
     * to siteCheckIn in that order, so they must keep matching that method's parameter order.
     */
    fun findStores(request: StoreRequest): Single<Result> =
        StoreServices.api().siteCheckIn(request.longitude, request.latitude, request.radius)
            .map { response ->
                if (response.raw.isSuccessful) Result.stores(response.body!! as List<*>)
                else Result.error(response.raw.code(), response.raw.message(), response.errorBody)
            }
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * The success body is cast to the nested UnlockingPumpResponse.MobileFuelTransactionResponse
     * type.
     */
    fun mobileFuelTransaction(request: MobileFuelTransactionRequest): Single<Result> =
        FuelServices.api().mobileFuelTransaction(request)
            .map(::mapMobileFuelTransaction)
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * Returns an Observable, not a Single, and has no onErrorReturn or doOnSuccess. Transport
     * errors, and a null or mistyped body thrown in map, end the stream with an error instead of
     * becoming a Result. Each item the service emits is mapped on its own.
     */
    fun rtmd(id: String): Observable<Result> =
        FuelServices.api().rtmd(id)
                .map { response ->
                    if (response.raw.isSuccessful) Result.rtmd(response.body!! as RTMDResponse)
                    else Result.error(response.raw.code(), response.raw.message(), response.errorBody)
                }

    /**
     * Takes no arguments. mapBraintreeToken casts a successful body to
     * GenerateBraintreeTokenResponse.
     */
    fun generateBraintreeToken(): Single<Result> =
        BraintreeServices.api().generateBraintreeToken()
            .map(::mapBraintreeToken)
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * As in findStores, only the List type of the body is checked before Result.choices wraps it.
     */
    fun multiChoiceQuestions(): Single<Result> = ChoiceServices.api().multiChoiceQuestions()
        .map { response ->
            if (response.raw.isSuccessful) Result.choices(response.body!! as List<*>)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)
        }
        .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
        .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    /**
     * mapAddPayPal casts a successful body to AddPayPalAccountResponse. The block body returns the
     * same kind of chain as the expression-bodied calls.
     */
    fun addPayPal(request: AddPayPalRequest): Single<Result> {
        return PaymentServices.api().addPayPal(request)
                .map(::mapAddPayPal)
                .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
                .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)
    }

    /**
     * Success maps to the fixed Payload.UnverifiedCardAdded, so the body is never read or cast.
     * Only raw.isSuccessful decides the branch.
     */
    @JvmStatic
    fun addUnverifiedCard(request: AddUnverifiedCardRequest): Single<Result> {
        return PaymentServices.api().addUnverifiedCard(request)
                .map { response ->
                    if (response.raw.isSuccessful) Payload.UnverifiedCardAdded
                    else Result.error(response.raw.code(), response.raw.message(), response.errorBody)
                }
                .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
                .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)
    }

    /**
     * Success needs a non-null AddUnverifiedLoyaltyResponse body, which Result.loyaltyAdded wraps.
     */
    @JvmStatic
    fun addUnverifiedLoyalty(request: AddUnverifiedLoyaltyRequest): Single<Result> {
        return PaymentServices.api().addUnverifiedLoyalty(request)
                .map{ response ->
                    if(response.raw.isSuccessful) Result.loyaltyAdded(response.body!! as AddUnverifiedLoyaltyResponse)
                    else Result.error(response.raw.code(), response.raw.message(), response.errorBody)
                }
                .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
                .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)
    }

    /**
     * The account id goes to PaymentServices. mapPaymentAccountBalance casts a successful body to
     * PaymentAccountBalanceResponse.
     */
    fun paymentAccountBalance(id: String): Single<Result> {
        return PaymentServices.api().paymentAccountBalance(id)
                .map(::mapPaymentAccountBalance)
                .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
                .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)
    }

    /**
     * The RegisterBiometricsBody is sent as given. Success yields the fixed
     * Payload.BiometricsRegistered, and the body is not read.
     */
    fun registerBiometrics(body: RegisterBiometricsBody): Single<Result> {
        return PaymentServices.api().registerBiometrics(body)
                .map(::mapBiometricsRegistered)
                .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
                .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)
    }

    /**
     * Uses UserServices and takes no password, unlike deleteAccount, and a successful body must be
     * a DeleteAccountResponse. Both paths end in an account-deleted Result, but only this one
     * carries the response.
     */
    fun deleteUserAccount(): Single<Result> = UserServices.api().deleteUserAccount()
            .map { response ->
                if (response.raw.isSuccessful) Result.accountDeleted(response.body!! as DeleteAccountResponse)
                else Result.error(response.raw.code(), response.raw.message(), response.errorBody)
            }
            .onErrorReturn(`NetworkExtensionKt$$ExternalSyntheticLambda1`.INSTANCE)
            .doOnSuccess(`NetworkExtensionKt$$ExternalSyntheticLambda0`.INSTANCE)

    // region Mappers
    private fun mapAccountDeleted(response: Response2): Result =
            if (response.raw.isSuccessful) Payload.AccountDeleted
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Each mapper that tests raw.isSuccessful builds Result.error on false from raw.code(),
     * raw.message() and errorBody. On true it force-unwraps and casts the body, so an unexpected
     * body throws. Because map runs before onErrorReturn, that exception is handled further down
     * the chain.
     */
    private fun mapAddCreditCard(response: Response2): Result =
            if (response.raw.isSuccessful) Result.creditCardAdded(response.body!! as AddCreditCardResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Used only by addPayPal.
     */
    private fun mapAddPayPal(response: Response2): Result =
            if (response.raw.isSuccessful) Result.payPalAccountAdded(response.body!! as AddPayPalAccountResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Ignores the body, so any successful status is enough.
     */
    private fun mapBiometricsRegistered(response: Response2): Result =
            if (response.raw.isSuccessful) Payload.BiometricsRegistered
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Used only by generateBraintreeToken and, through it, by fetch.
     */
    private fun mapBraintreeToken(response: Response2): Result =
            if (response.raw.isSuccessful) Result.braintreeToken(response.body!! as GenerateBraintreeTokenResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * The cast requires the body to be a CancelPhoneVerificationResponse on every successful
     * status.
     */
    private fun mapCancelPhoneVerification(response: Response2): Result =
            if (response.raw.isSuccessful) Result.cancelPhoneVerification(response.body!! as CancelPhoneVerificationResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Delegates entirely to ChoiceType.fromResponse, including the failure case, so nothing in
     * this object checks the status for resumeEnrollment.
     */
    private fun mapDirect(response: Response2): Result =
            ChoiceType.fromResponse(response)

    /**
     * Same body as mapDirect, used by continueEnrollment.
     */
    private fun mapDirectRating(response: Response2): Result =
            ChoiceType.fromResponse(response)

    /**
     * A successful body that is not a List throws ClassCastException, which reaches onErrorReturn.
     */
    private fun mapFuelCards(response: Response2): Result =
            if (response.raw.isSuccessful) Result.fuelCards(response.body!! as List<*>)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Like mapBiometricsRegistered, this returns a fixed payload and never reads the body.
     */
    private fun mapJwtTokenValidated(response: Response2): Result =
            if (response.raw.isSuccessful) Payload.JwtTokenValidated
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Used by readAll, so fetchPaymentInstruments and the no-argument getFuelCards below also end
     * here.
     */
    private fun mapList(response: Response2): Result =
            if (response.raw.isSuccessful) Result.list(response.body!! as List<*>)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Used by mobileFuelTransaction and so by submitFuelTransaction.
     */
    private fun mapMobileFuelTransaction(response: Response2): Result =
            if (response.raw.isSuccessful) Result.mobileFuelTransaction(response.body!! as UnlockingPumpResponse.MobileFuelTransactionResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Serves both paymentAccountBalance and fetchPaymentAccountBalance.
     */
    private fun mapPaymentAccountBalance(response: Response2): Result =
            if (response.raw.isSuccessful) Result.paymentAccountBalance(response.body!! as PaymentAccountBalanceResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Used only by preAuthorize.
     */
    private fun mapPreAuthorize(response: Response2): Result =
            if (response.raw.isSuccessful) Result.preAuthorized(response.body!! as PreAuthorizeResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Used only by siteDetails.
     */
    private fun mapSiteDetails(response: Response2): Result =
            if (response.raw.isSuccessful) Result.siteDetails(response.body!! as SiteDetailsResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    /**
     * Used only by updateFuelCard.
     */
    private fun mapUpdateFuelCard(response: Response2): Result =
            if (response.raw.isSuccessful) Result.fuelCardUpdated(response.body!! as UpdateFuelCardResponse)
            else Result.error(response.raw.code(), response.raw.message(), response.errorBody)

    // endregion

    // region The callers' names for these calls (the app's Java and Kotlin callers name them so)
    @JvmStatic
    fun fetchPaymentInstruments(): Single<Result> = readAll()

    /** The wallet, from which o/FuelCardRepositoryImpl.java's mapper takes the fuel cards. */
    fun getFuelCards(): Single<Result> = readAll()

    @JvmStatic
    fun getReceipts(limit: Int, offset: Int): Single<Result> = getFuelCards(limit, offset)

    /**
     * Forwards paymentAccountUri as the id argument of paymentAccountBalance.
     */
    @JvmStatic
    fun fetchPaymentAccountBalance(paymentAccountUri: String): Single<Result> = paymentAccountBalance(paymentAccountUri)

    /**
     * Forwards to mobileFuelTransaction unchanged.
     */
    @JvmStatic
    fun submitFuelTransaction(request: MobileFuelTransactionRequest): Single<Result> = mobileFuelTransaction(request)

    /**
     * Forwards to rtmd, so callers get that Observable, whose errors are not turned into Results.
     */
    @JvmStatic
    fun getTransactionEvents(paydiantReferenceId: String): Observable<Result> = rtmd(paydiantReferenceId)

    /** The Braintree client token that PayPal's nonce is asked with. */
    @JvmStatic
    fun fetch(): Single<Result> = generateBraintreeToken()

    @JvmStatic
    fun getPaymentSingle(): Single<Result> = deleteUserAccount()

    /**
     * Returns cardinalLookup's Single unchanged, so errors reach the caller.
     */
    @JvmStatic
    fun fetchToken(context: Context, jwtToken: String): Single<Result> = cardinalLookup(context, jwtToken)

    /**
     * Returns cardinalSetup's Single unchanged.
     */
    @JvmStatic
    fun startPayment(activity: Activity, token: String, jwtToken: String): Single<Result> = cardinalSetup(activity, token, jwtToken)

    /**
     * Forwards to validateToken, so success is Payload.JwtTokenValidated.
     */
    @JvmStatic
    fun lookup(token: String, uniqueContext: String): Single<Result> = validateToken(token, uniqueContext)
    // endregion
}
