/*
 * Declares the payments backend's HTTP calls as Retrofit interfaces grouped by concern (wallet and
 * enrollment, 3-D Secure, site details, fuel transactions, client tokens, tender types) and
 * exposes each through a singleton object. A caller reaches a call through, for example,
 * PaymentServices.api().readAll(); the first api() on an object asks Mbass.create for the
 * implementation, and later calls reuse it. Every call declared here wraps its answer in
 * MbassResponse, and all of them are Single except the fuel events call, which is an Observable.
 */
package o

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
import com.bp.mobile.bpme.mbasslibrary.model.PaymentAccountBalanceResponse
import com.bp.mobile.bpme.mbasslibrary.model.PaymentInstruments
import com.bp.mobile.bpme.mbasslibrary.model.PreAuthorizeRequest
import com.bp.mobile.bpme.mbasslibrary.model.PreAuthorizeResponse
import com.bp.mobile.bpme.mbasslibrary.model.RTMDResponse
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse
import com.bp.mobile.bpme.mbasslibrary.model.SupportedTenderTypesResponse
import com.bp.mobile.bpme.mbasslibrary.model.SynchronyVerifyPhoneResponse
import com.bp.mobile.bpme.mbasslibrary.model.TokenValidationRequest
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.bp.mobile.bpme.mbasslibrary.model.transactions.MobileFuelTransactionRequest
import com.bp.mobile.bpme.mbasslibrary.model.transactions.UnlockingPumpResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The payments backend's calls that o/PaymentApiCalls.kt makes (https://mbass.example/, Bearer of the sign-in; Mbass).
 * The paths of the site, store and transaction calls are the ones the tree declares (o/SiteDiscoveryApi.kt,
 * o/StoreApi.kt, o/MultiChoiceQuestionListItem.kt); the others follow them. Each answer comes as a Response2.
 */
interface PaymentApi {
    /** The signed-in account's payment methods (the wallet). */
    @GET("v1/payment-instruments")
    fun readAll(): Single<MbassResponse<List<PaymentInstruments>>>

    @POST("v1/payment-instruments/fuel-cards")
    fun addFuelCard(@Body request: AddFuelCardRequest): Single<MbassResponse<AddFuelCardResponse>>

    @POST("v1/payment-instruments/credit-cards")
    fun addCreditCard(@Body request: AddCreditCardRequest): Single<MbassResponse<AddCreditCardResponse>>

    /**
     * Continue and resume take the same request type and answer with the same type; only the path
     * differs.
     */
    @POST("v1/payment-account-enrollments/continue")
    fun continueEnrollment(@Body request: ContinuePaymentAccountEnrollment): Single<MbassResponse<SynchronyVerifyPhoneResponse>>

    @POST("v1/payment-account-enrollments/resume")
    fun resumeEnrollment(@Body request: ContinuePaymentAccountEnrollment): Single<MbassResponse<SynchronyVerifyPhoneResponse>>

    /**
     * The id fills the {paydiantCorrelationId} segment, and Retrofit URL-encodes it, so an id that
     * contains a slash stays one segment.
     */
    @DELETE("v1/payment-account-enrollments/{paydiantCorrelationId}/phone-verification")
    fun cancelPhoneVerification(@Path("paydiantCorrelationId") id: String): Single<MbassResponse<CancelPhoneVerificationResponse>>

    /** The payments account is closed when the password is the account's. */
    @FormUrlEncoded
    @POST("v1/payment-account/delete")
    fun deleteAccount(@Field("password") password: String): Single<MbassResponse<Unit>>

    /**
     * Follows the same path-segment rule; the details object is sent as the PATCH body for that
     * card.
     */
    @PATCH("v1/payment-instruments/fuel-cards/{id}")
    fun updateFuelCard(@Path("id") id: String, @Body details: UpdateFuelCardRequest): Single<MbassResponse<UpdateFuelCardResponse>>

    @PATCH("v1/payment-instruments/credit-cards/{id}")
    fun updatePaymentCard(@Path("id") id: String, @Body request: UpdatePaymentCardRequest): Single<MbassResponse<UpdatePaymentCardResponse>>

    /** The account's receipts, newest first, a page of [limit] from [offset] (o/ReceiptsRepository.java's getReceipts). */
    @GET("v1/receipts")
    fun getFuelCards(@Query("limit") limit: Int, @Query("offset") offset: Int): Single<MbassResponse<List<ReceiptDetailsResponse>>>

    @POST("v1/payment-instruments/paypal")
    fun addPayPal(@Body request: AddPayPalRequest): Single<MbassResponse<AddPayPalAccountResponse>>

    /**
     * Typed as Unit: the call yields no response model, only the MbassResponse wrapper.
     */
    @POST("v1/payment-instruments/unverified-cards")
    fun addUnverifiedCard(@Body request: AddUnverifiedCardRequest): Single<MbassResponse<Unit>>

    @POST("v1/payment-instruments/unverified-loyalty")
    fun addUnverifiedLoyalty(@Body request: AddUnverifiedLoyaltyRequest): Single<MbassResponse<AddUnverifiedLoyaltyResponse>>

    /**
     * The id is sent as a query parameter, so id "abc" gives
     * v1/payment-account-balance?paymentAccountUri=abc, with the value URL-encoded.
     */
    @GET("v1/payment-account-balance")
    fun paymentAccountBalance(@Query("paymentAccountUri") id: String): Single<MbassResponse<PaymentAccountBalanceResponse>>

    @POST("v1/biometrics")
    fun registerBiometrics(@Body body: RegisterBiometricsBody): Single<MbassResponse<Unit>>
}

/** 3-D Secure: the token, the pre-authorisation and the challenge's validation; uniqueContext names the payment. */
interface ValidationApi {
    /**
     * Each of the three 3-D Secure calls sends uniqueContext verbatim under the same
     * X-Unique-Context header name.
     */
    @POST("v1/3ds/token")
    fun generate3DSToken(@Body request: Generate3DSTokenRequest, @Header("X-Unique-Context") uniqueContext: String):
        Single<MbassResponse<Generate3DSTokenResponse>>

    @POST("v1/3ds/pre-authorize")
    fun preAuthorize(@Body request: PreAuthorizeRequest, @Header("X-Unique-Context") uniqueContext: String):
        Single<MbassResponse<PreAuthorizeResponse>>

    @POST("v1/3ds/validate-token")
    fun validateToken(@Body request: TokenValidationRequest, @Header("X-Unique-Context") uniqueContext: String):
        Single<MbassResponse<Unit>>
}

/** A site's details (pumps, fuel grades): o/SiteDiscoveryApi.kt's call. */
interface SiteApi {
    /**
     * siteId fills the path segment, and the answer holds that one site's details.
     */
    @GET("v1/site-discovery-info/{siteId}")
    fun siteDetails(@Path("siteId") siteId: String): Single<MbassResponse<SiteDetailsResponse>>
}

/** A fuel transaction and its events: o/MultiChoiceQuestionListItem.kt's calls. */
interface FuelApi {
    /**
     * Starts a fuel transaction from the request body; the response type is nested inside
     * UnlockingPumpResponse.
     */
    @POST("v1/mobile-fuel-transactions")
    fun mobileFuelTransaction(@Body body: MobileFuelTransactionRequest): Single<MbassResponse<UnlockingPumpResponse.MobileFuelTransactionResponse>>

    /**
     * This is the only call here typed as Observable rather than Single; the reference id fills
     * the path segment.
     */
    @GET("v1/mobile-fuel-transactions/{paydiantReferenceId}/events")
    fun rtmd(@Path("paydiantReferenceId") paydiantReferenceId: String): Observable<MbassResponse<RTMDResponse>>
}

/**
 * A POST that sends no body or parameters.
 */
interface BraintreeApi {
    @POST("v1/braintree/client-token")
    fun generateBraintreeToken(): Single<MbassResponse<GenerateBraintreeTokenResponse>>
}

/** The payment methods the account may add (Payload.GetTenderTypes). */
interface TenderTypesApi {
    /**
     * Answers with SupportedTenderTypesResponse items, the element type that Result.choices casts
     * its list to.
     */
    @GET("v1/supported-tender-types")
    fun multiChoiceQuestions(): Single<MbassResponse<List<SupportedTenderTypesResponse>>>
}

/** One service of the payments backend, made on first use: api() as the facade calls it. */
open class MbassServices<T : Any>(private val type: Class<T>) {
    /**
     * Kotlin's default lazy mode synchronizes, so concurrent first calls still create only one
     * instance. If Mbass.create throws, the exception reaches the caller and creation is attempted
     * again on the next access.
     */
    private val api: T by lazy { Mbass.create(type) }

    /**
     * After the first call, every call returns the same cached instance.
     */
    fun api(): T = api
}

/**
 * Each object is a process-wide singleton, so the implementation for each interface is created at
 * most once.
 */
object PaymentServices : MbassServices<PaymentApi>(PaymentApi::class.java)
object ValidationServices : MbassServices<ValidationApi>(ValidationApi::class.java)
/**
 * AnswerServices serves SiteApi's site-details call.
 */
object AnswerServices : MbassServices<SiteApi>(SiteApi::class.java)
/** The stores around a point: the tree's own o/StoreApi.kt. */
object StoreServices : MbassServices<StoreApi>(StoreApi::class.java)
/**
 * FuelServices serves both the transaction start and the events call.
 */
object FuelServices : MbassServices<FuelApi>(FuelApi::class.java)
object BraintreeServices : MbassServices<BraintreeApi>(BraintreeApi::class.java)
/**
 * ChoiceServices serves the tender-types call.
 */
object ChoiceServices : MbassServices<TenderTypesApi>(TenderTypesApi::class.java)
