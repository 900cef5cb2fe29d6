/*
 * Builds mobile fuel transaction results for three cases: a successful transaction, a success
 * response whose payment status reports an error, and a request that fails with HTTP 400. Both
 * success cases parse into UnlockingPumpResponse.MobileFuelTransactionResponse and are wrapped in
 * Payload.MobileFuelTransaction, so a caller can tell them apart only by the parsed content.
 * Unlike the other mock classes here, this class and its file-name constants are public.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.transactions.UnlockingPumpResponse
import java.io.IOException

class MobileFuelTransactionMockData {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithSuccessStatus(): Payload.MobileFuelTransaction =
            successResponse()

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithErrorStatus(): ResponseError.HttpError =
            errorResponse()

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithSuccessStatusButPaymentStatusError(): Payload.MobileFuelTransaction =
            successWithPaymentStatusErrorResponse()

        /**
         * Reads the plain success asset into the nested response type. The JSON keys must match
         * that type's fields; any field the file does not supply keeps its default.
         */
        private fun successResponse(): Payload.MobileFuelTransaction {
            return MockDataUtils.gson()
                .fromJson(
                    MockDataUtils.readAsset(MOBILE_FUEL_TRANSACTION_SUCCESS_STATUS_FILE),
                    UnlockingPumpResponse.MobileFuelTransactionResponse::class.java
                )
                .let {
                    Payload.MobileFuelTransaction(it)
                }
        }

        /**
         * Follows the same parsing path as successResponse. The payment-status error travels
         * inside the payload, not as a ResponseError.
         */
        private fun successWithPaymentStatusErrorResponse(): Payload.MobileFuelTransaction {
            return MockDataUtils.gson()
                .fromJson(
                    MockDataUtils.readAsset(MOBILE_FUEL_TRANSACTION_SUCCESS_BUT_PAYMENT_STATUS_ERROR_FILE),
                    UnlockingPumpResponse.MobileFuelTransactionResponse::class.java
                )
                .let {
                    Payload.MobileFuelTransaction(it)
                }
        }

        private fun errorResponse(): ResponseError.HttpError {
            return MockDataUtils.gson()
                .fromJson(
                    MockDataUtils.readAsset(MOBILE_FUEL_TRANSACTION_ERROR_STATUS_FILE),
                    ErrorResponse::class.java
                )
                .let {
                    // This error uses 400 Bad Request, unlike the 500 used by the other mock error
                    // builders.
                    ResponseError.HttpError(
                        code = 400,
                        message = "Bad Request",
                        errorResponse = it
                    )
                }
        }

        const val MOBILE_FUEL_TRANSACTION_SUCCESS_STATUS_FILE = "mobile_fuel_transaction_success.json"
        const val MOBILE_FUEL_TRANSACTION_ERROR_STATUS_FILE = "mobile_fuel_transaction_error.json"
        const val MOBILE_FUEL_TRANSACTION_SUCCESS_BUT_PAYMENT_STATUS_ERROR_FILE =
            "mobile_fuel_transaction_fuel_card_success_with_payment_status_error.json"
    }
}
