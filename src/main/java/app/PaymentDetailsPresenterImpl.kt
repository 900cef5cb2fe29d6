/*
 * Drives the payment details screen by reading the wallet's instruments to pick the account,
 * showing the session's fuel amount, and running the paying calls as one RxJava chain whose final
 * subscriber sorts the outcome. Three fields are shared across calls. The account must be filled
 * by loadPaymentMethod before startPayment or onCardinalValidation can pay. The 3-D Secure values
 * are gathered by challenge and sent with the transaction. The Cardinal token is kept for the web
 * page. A 3-D Secure 1 challenge leaves the chain, and paying resumes only when the screen calls
 * onCardinalValidation, which reuses the same account and gathered values.
 */
package app

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.mbasslibrary.model.ActionCode3DS
import com.bp.mobile.bpme.mbasslibrary.model.AdditionalInfo
import com.bp.mobile.bpme.mbasslibrary.model.Generate3DSTokenRequest
import com.bp.mobile.bpme.mbasslibrary.model.Order
import com.bp.mobile.bpme.mbasslibrary.model.OrderDetailsPayload
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.PreAuthorizeRequest
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.transactions.ExtendedPaymentTenderData
import com.bp.mobile.bpme.mbasslibrary.model.transactions.FuelAccessDetail
import com.bp.mobile.bpme.mbasslibrary.model.transactions.MobileFuelTransactionRequest
import com.bp.mobile.bpme.mbasslibrary.model.transactions.SelectedPaymentInstruments
import com.bp.mobile.bpme.mbasslibrary.model.transactions.TenderType
import com.bp.mobile.bpme.walletlibrary.model.Secure3DData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.PaymentApiCalls

/**
 * Pays for the purchase in PayForFuelSession with the account's payment method: 3-D Secure first (the server's
 * token for Cardinal, Cardinal's session, the server's pre-authorisation and, when the issuer asks for one
 * (PARES_STATUS C), Cardinal's challenge: its SDK's, or for 3-D Secure 1 its web page's; the server validates the
 * challenge's JWT), then the fuel transaction
 * (POST v1/mobile-fuel-transactions); then the screen moves on. Any refusal on the way ends in the screen's alert.
 */
class PaymentDetailsPresenterImpl(private val context: Context) : BasePresenterImpl<PaymentDetailsView>(), PaymentDetailsPresenter {
    /**
     * Null until loadPaymentMethod's read returns instruments; while it is null, paying ends in
     * the alert.
     */
    private var account: PaymentInstrumentsDetails? = null
    /**
     * Holds the 3-D Secure results under AdditionalInfo keys, sent as the transaction's extended
     * tender data in insertion order; startPayment clears it so a new attempt starts without
     * earlier values.
     */
    private val threeDs = LinkedHashMap<String, String>()
    /**
     * Set from the 3DS token response inside the chain and read later by verifyOnPage, which hands
     * it to Cardinal's page and its card data.
     */
    private var cardinalToken = ""

    override fun onViewInitialized() {
        view?.setVehicleInformationVisibility(View.GONE)
    }

    override fun onScreenResumed() {
    }

    override fun loadPaymentDetails() {
        val amount = PayForFuelSession.getFuelAmount()
        view?.showFuelDetails(PayForFuelSession.getSiteName(), PayForFuelSession.getPumpNumber(), amountText(amount), "")
    }

    override fun loadReceiptInformation() {
        view?.showReceiptInformation()
    }

    /** The account's payment method that the purchase names (else its first one). */
    override fun loadPaymentMethod(title: String) {
        subscription.add(PaymentApiCalls.readAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result is Payload.PaymentInstruments) {
                    val all = result.response.map { it.mapToPaymentInstrumentsDetails() }
                    // Falls back to the first instrument when none has the session's URI; an empty
                    // list leaves the account null.
                    account = all.firstOrNull { it.accountUri == PayForFuelSession.getPaymentAccountUri() } ?: all.firstOrNull()
                    view?.showSelectedAmount(amountText(PayForFuelSession.getFuelAmount()))
                }
            })
    }

    override fun getPaymentAccount(): PaymentInstrumentsDetails? = account

    override fun onPayClicked() {
        view?.startPayment()
    }

    override fun onPayloadSigned() {
        view?.startPayment()
    }

    override fun startPayment(fuelAmount: String, paymentOption: String) {
        // Cardinal's SDK needs an activity, so a view that is not an attached fragment returns
        // here without progress or alert.
        val activity = (view as? Fragment)?.activity ?: return
        val payment = account ?: return fail()
        // "Full tank" becomes 150.0; any other text is parsed, e.g. "40" gives 40.0, and text that
        // is not a number throws here before any call.
        val fixed = fixedAmount(fuelAmount)
        // The server keeps one 3-D Secure session per payment method: the calls name it by its URI.
        val uniqueContext = payment.accountUri
        threeDs.clear()
        view?.showProgress()
        // The order number is the clock's milliseconds modulo a million, so it lies in 0 to
        // 999999; a clock ending in 123456 gives 123456.
        val order = Order(OrderDetailsPayload.OrderDetails(fixed.toFloat(), CURRENCY, (System.currentTimeMillis() % 1_000_000).toInt()))
        // Each step acts only on the payload type it expects and passes anything else on
        // unchanged, so an early refusal skips the later calls and reaches the when below.
        subscription.add(PaymentApiCalls.generate3DSToken(Generate3DSTokenRequest(order), uniqueContext)
            .flatMap { r ->
                if (r !is Payload.Generate3DSToken) Single.just(r)
                else PaymentApiCalls.cardinalLookup(context, r.response.accessToken.also { cardinalToken = it })
            }
            .flatMap { r ->
                if (r !is Payload.CardinalInitialised) Single.just(r)
                else PaymentApiCalls.preAuthorize(PreAuthorizeRequest(mutableListOf(
                    AdditionalInfo(AdditionalInfo.DF_REFERENCE_ID, r.consumerID),
                    AdditionalInfo(AdditionalInfo.AMOUNT, fixed.toString()),
                    AdditionalInfo(AdditionalInfo.CURRENCY_CODE, CURRENCY),
                    AdditionalInfo(AdditionalInfo.CHANNEL, AdditionalInfo.CHANNEL_VALUE),
                    AdditionalInfo(ACCOUNT_URI, payment.accountUri))), uniqueContext)
            }
            .flatMap { r -> if (r is Payload.PreAuthorize) challenge(activity, r, uniqueContext) else Single.just(r) }
            .flatMap { r -> if (r === Payload.JwtTokenValidated) PaymentApiCalls.mobileFuelTransaction(transaction(payment, fixed)) else Single.just(r) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when {
                    r is Payload.MobileFuelTransaction -> done(r)
                    // A C status for version 1.x is passed on untouched by challenge and lands
                    // here, so the page runs; every other unexpected result, including a status
                    // that is neither Y nor C, ends in the alert.
                    r is Payload.PreAuthorize && isWebChallenge(r) -> verifyOnPage(payment, r)
                    else -> fail()
                }
            }, { fail() }))
    }

    /** 3-D Secure 1 (its version 1.x): the issuer's challenge (ACS URL and payload) runs in Cardinal's web page. */
    private fun isWebChallenge(r: Payload.PreAuthorize) =
        r.response.getParesStatus() == CHALLENGE && r.response.getTreeDSVersion().startsWith("1")

    /** Cardinal's page (o/CardinalWebFragment.java) over this screen, which answers its bridge; its JWT comes back in onCardinalValidation. */
    private fun verifyOnPage(payment: PaymentInstrumentsDetails, r: Payload.PreAuthorize) {
        val expiry = payment.additionalData?.firstOrNull { it.key == "EXPIRY_DATE" }?.value ?: ""
        val lastFour = payment.additionalData?.firstOrNull { it.key == "LAST_FOUR" }?.value ?: ""
        view?.hideProgress()
        view?.showCardVerification(cardinalToken, r.response.getTransactionId(), r.response.getPayload(), r.response.getAcsUrl(),
            Secure3DData.forCard(cardinalToken, lastFour, expiry))
    }

    /** Frictionless (PARES_STATUS Y) needs no challenge; C runs Cardinal's; the issuer's Y is then checked by the server. */
    private fun challenge(activity: Activity, r: Payload.PreAuthorize, uniqueContext: String): Single<Result> {
        val status = r.response.getParesStatus()
        // Enrolled and the server transaction id are recorded for every pre-authorisation,
        // challenged or not.
        threeDs[AdditionalInfo.ENROLLED] = r.response.getEnrolled()
        threeDs[AdditionalInfo.THREE_DS_SERVER_TRANSACTION_ID] = r.response.getThreeDSTransactionId()
        // Y is frictionless: CAVV and ECI are recorded and JwtTokenValidated is emitted directly,
        // so the transaction follows without a server validation.
        if (status == AdditionalInfo.PARES_STATUS_SUCCESS) {
            threeDs[AdditionalInfo.PARES_STATUS] = status
            threeDs[AdditionalInfo.CAVV] = r.response.getCavv()
            threeDs[AdditionalInfo.ECI_FLAG] = r.response.getEciFlag()
            return Single.just(Payload.JwtTokenValidated)
        }
        // Any other status, and a C for 3-D Secure 1, goes back as the PreAuthorize itself for the
        // subscriber to sort.
        if (status != CHALLENGE || isWebChallenge(r)) return Single.just(r)
        // The SDK challenge needs the activity; its result is moved to the io scheduler before the
        // validation call.
        return PaymentApiCalls.cardinalSetup(activity, r.response.getTransactionId(), r.response.getPayload())
            .observeOn(Schedulers.io())
            .flatMap { c ->
                if (c is Payload.CcaContinue && c.response.actionCode == ActionCode3DS.SUCCESS && c.response.serverJWT != null) {
                    // Only a successful CcaContinue with a server JWT is validated, and the JWT is
                    // also stored so it goes out with the transaction.
                    threeDs["SERVER_JWT"] = c.response.serverJWT!!
                    PaymentApiCalls.validateToken(c.response.serverJWT!!, uniqueContext)
                } else Single.just(c)
            }
    }

    /**
     * Built only after validation, so it reads threeDs as challenge filled it; a missing site id
     * becomes an empty string.
     */
    private fun transaction(payment: PaymentInstrumentsDetails, fixed: Double): MobileFuelTransactionRequest =
        MobileFuelTransactionRequest(
            listOf(SelectedPaymentInstruments(payment.accountUri, TenderType(payment.paymentAccountTypeUri, payment.paymentNetworkTypeUri),
                listOf(), threeDs.map { ExtendedPaymentTenderData(it.key, it.value) })),
            "SUBMIT_TENDER_FOR_FUEL_WITH_FUEL_TICKET",
            FuelAccessDetail(fixedAmount = fixed, pumpNumber = PayForFuelSession.getPumpNumber(),
                acceptanceLocationExternalId = PayForFuelSession.getSiteId() ?: ""))

    /** The web page's 3-D Secure check (o/CardinalWebFragment.java) ended: the server validates Cardinal's JWT, then the transaction. */
    override fun onCardinalValidation(jwt: String) {
        val payment = account ?: return fail()
        // The amount is read from the session again because startPayment keeps no copy of it.
        val fixed = fixedAmount(PayForFuelSession.getFuelAmount())
        view?.showProgress()
        // Validates under the account URI, the same 3-D Secure session key startPayment used.
        subscription.add(PaymentApiCalls.validateToken(jwt, payment.accountUri)
            .flatMap { r -> if (r === Payload.JwtTokenValidated) PaymentApiCalls.mobileFuelTransaction(transaction(payment, fixed)) else Single.just(r) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r -> if (r is Payload.MobileFuelTransaction) done(r, fromPage = true) else fail() }, { fail() }))
    }

    /**
     * "Full tank" shows as is; any other amount gets a dollar sign, e.g. "40" shows as $40.
     */
    private fun amountText(amount: String) = if (amount == FULL_TANK) amount else "$$amount"

    private fun fixedAmount(fuelAmount: String): Double =
        if (fuelAmount == FULL_TANK) PayForFuelConstants.FULL_TANK_AMOUNT.toDouble() else fuelAmount.toDouble()

    override fun showFragment(fragment: Fragment, animation: FragmentAnimation) {
        view?.showDialogFragment(fragment, true, animation)
    }

    /** The transaction is made: the next step (closing Cardinal's page first when it answered). */
    private fun done(transaction: Payload.MobileFuelTransaction, fromPage: Boolean = false) {
        // The reference id and account type go into the session, where PaymentProcessingFragment
        // reads them for the unlock step.
        PayForFuelSession.setTransactionId(transaction.response.paydiantReferenceId)
        PayForFuelSession.setPaymentAccountType(account?.paymentAccountTypeUri ?: "")
        view?.hideProgress()
        // fromPage is true only from onCardinalValidation, when Cardinal's page is still open over
        // the screen.
        if (fromPage) view?.closeDialogAndShowNextScreen() else view?.showNextScreen()
    }

    private fun fail() {
        // Closes any open dialog, such as Cardinal's page, so the alert is not hidden behind it.
        view?.closeDialog()
        view?.hideProgress()
        view?.showAlert(context.getString(R.string.p4f_error_title), context.getString(R.string.p4f_3ds_failed_message), R.string.ok)
    }

    companion object {
        private const val FULL_TANK = "Full tank"
        private const val CURRENCY = "AUD"
        /**
         * The PARES status that asks for a challenge; the frictionless one is
         * AdditionalInfo.PARES_STATUS_SUCCESS.
         */
        private const val CHALLENGE = "C"
        /**
         * Key of the extra pre-authorisation entry that carries the account URI.
         */
        private const val ACCOUNT_URI = "PAYMENT_ACCOUNT_URI"
    }
}
