/*
 * Declares the sealed base type for call outcomes, with a companion of factory helpers that build
 * its results. The httpError overloads turn an HTTP failure code and message into
 * ResponseError.HttpError, parsing any error body as JSON through a shared Gson. The other helpers
 * each wrap one parsed response object in a matching Payload subtype.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.bp.mobile.bpme.mbasslibrary.model.transactions.UnlockingPumpResponse
import com.bp.mobile.bpme.mbasslibrary.model.user.DeleteAccountResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.ResponseBody

sealed class Result {

    companion object {

        @JvmField
        val gson = Gson()

        /**
         * Overload for failures that have no body; the resulting errorResponse stays null.
         */
        @Throws(IOException::class)
        fun httpError(
            code: Int,
            message: String,
        ): ResponseError.HttpError = httpError(code, message, null)

        /**
         * Malformed JSON gives a null errorResponse instead of a failure, but an IOException from
         * reading the body reaches the caller.
         */
        @Throws(IOException::class)
        fun httpError(
            code: Int,
            message: String,
            body: ResponseBody?,
        ): ResponseError.HttpError = if (body != null) {
            val error = try {
                // string() reads the whole body and closes it, so nothing may read this body
                // afterwards. For an empty body, Gson returns null.
                gson.fromJson<ErrorResponse>(body.string(), ErrorResponse::class.java)
            } catch (e: JsonSyntaxException) {
                // Only JSON syntax errors are caught here; any other exception from parsing
                // propagates.
                null
            }
            ResponseError.HttpError(code, message, error)
        } else {
            ResponseError.HttpError(code, message)
        }

        /**
         * Each helper from here on adds no logic beyond wrapping its argument in the Payload
         * subtype it returns.
         */
        fun generateBraintreeToken(
            response: GenerateBraintreeTokenResponse,
        ): Payload.GenerateBraintreeToken = Payload.GenerateBraintreeToken(response)

        fun generate3DSToken(response: Generate3DSTokenResponse) = Payload.Generate3DSToken(response)

        fun preAuthorize(response: PreAuthorizeResponse): Payload.PreAuthorize = Payload.PreAuthorize(response)
        /**
         * List responses are wrapped as given, so an empty list still produces a Payload.
         */
        fun paymentInstruments(response: List<PaymentInstruments>): Payload.PaymentInstruments =
            Payload.PaymentInstruments(response)

        fun siteDetails(response: SiteDetailsResponse): Payload.SiteDetails = Payload.SiteDetails(response)
        fun mobileFuelTransaction(
            response: UnlockingPumpResponse.MobileFuelTransactionResponse,
        ): Payload.MobileFuelTransaction = Payload.MobileFuelTransaction(response)

        fun fuelCardAdded(response: AddFuelCardResponse): Payload.FuelCardAdded = Payload.FuelCardAdded(response)
        fun creditCardAdded(response: AddCreditCardResponse): Payload.CreditCardAdded = Payload.CreditCardAdded(response)
        fun fuelCardUpdated(response: UpdateFuelCardResponse): Payload.FuelCardUpdated = Payload.FuelCardUpdated(response)
        fun paymentCardUpdated(response: UpdatePaymentCardResponse): Payload.PaymentCardUpdated =
            Payload.PaymentCardUpdated(response)

        /**
         * These names differ from the subtypes they build: GetTransactionEvents and
         * GetTenderTypes.
         */
        fun transactionEvents(response: RTMDResponse): Payload.GetTransactionEvents = Payload.GetTransactionEvents(response)
        fun tenderTypes(response: List<SupportedTenderTypesResponse>): Payload.GetTenderTypes =
            Payload.GetTenderTypes(response)

        fun receiptsDetails(response: List<ReceiptDetailsResponse>): Payload.ReceiptsDetails =
            Payload.ReceiptsDetails(response)

        fun unverifiedLoyaltyAdded(response: AddUnverifiedLoyaltyResponse): Payload.UnverifiedLoyaltyAdded =
            Payload.UnverifiedLoyaltyAdded(response)

        fun payPalAccountAdded(response: AddPayPalAccountResponse): Payload.PayPalAccountAdded =
            Payload.PayPalAccountAdded(response)

        fun paymentAccountBalance(response: PaymentAccountBalanceResponse): Payload.PaymentAccountBalance =
            Payload.PaymentAccountBalance(response)

        fun continuePaymentAccountEnrollment(
            response: SynchronyVerifyPhoneResponse,
        ): Payload.ContinuePaymentAccountEnrollment = Payload.ContinuePaymentAccountEnrollment(response)

        fun cancelVerificationBpCard(response: CancelPhoneVerificationResponse): Payload.CancelVerificationBpCard =
            Payload.CancelVerificationBpCard(response)

        fun storeLocator(response: List<StoreResponse>) = Payload.StoreLocator(response)

        fun deleteAccount(response: DeleteAccountResponse): Payload.DeleteAccount =
            Payload.DeleteAccount(response)
    }
}
