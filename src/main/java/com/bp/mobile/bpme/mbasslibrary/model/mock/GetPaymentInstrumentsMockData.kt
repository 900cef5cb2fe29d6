/*
 * Builds canned payment-instrument results from JSON asset files: a success payload that wraps a
 * list of instruments, and an HTTP 500 error that carries the parsed error body. Each public
 * method reads its file through MockDataUtils and parses it with the shared Gson instance, so an
 * IOException from the read reaches the caller.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.PaymentInstruments
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import java.io.IOException

internal class GetPaymentInstrumentsMockData {
    companion object {
        private const val GET_PAYMENT_INSTRUMENTS_RESPONSE = "get_payment_instruments_response.json"

        @JvmStatic
        @Throws(IOException::class)
        fun getPaymentInstrumentsResponseSuccess(): Payload.PaymentInstruments =
            paymentInstrumentsResponse()

        private fun paymentInstrumentsResponse(): Payload.PaymentInstruments {
            // The asset holds a top-level JSON array, so it is parsed as an array type and then
            // turned into a list; an empty array gives an empty list.
            return MockDataUtils.gson().fromJson(
                MockDataUtils.readAsset(GET_PAYMENT_INSTRUMENTS_RESPONSE),
                Array<PaymentInstruments>::class.java
            ).asList().let {
                Payload.PaymentInstruments(it)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithPaydiantError(): ResponseError.HttpError =
            paydiantErrorResponse()

        private fun paydiantErrorResponse(): ResponseError.HttpError {
            return MockDataUtils.gson()
                .fromJson(MockDataUtils.readAsset(GET_PAYMENT_INSTRUMENTS_PAYDIANT_ERROR), ErrorResponse::class.java)
                .let {
                    // The status and message are fixed here, and only errorResponse comes from the
                    // file.
                    ResponseError.HttpError(
                        code = 500,
                        message = "Internal Server Error",
                        errorResponse = it
                    )
                }
        }

        private const val GET_PAYMENT_INSTRUMENTS_PAYDIANT_ERROR = "get_payment_instruments_error.json"
    }
}
