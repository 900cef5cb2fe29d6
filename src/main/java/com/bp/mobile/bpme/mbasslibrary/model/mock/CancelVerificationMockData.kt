/*
 * Supplies canned results for cancelling a verification, each parsed from a JSON fixture into
 * CancelPhoneVerificationResponse and wrapped in Payload.CancelVerificationBpCard.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.CancelPhoneVerificationResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import java.io.IOException

class CancelVerificationMockData {
    companion object {
        private const val CANCEL_VERIFICATION_SUCCESS_FILE = "cancel_verification_success_response.json"
        private const val CANCEL_VERIFICATION_ERROR_FILE = "cancel_verification_error_response.json"

        /**
         * Reads and parses the fixture again on each call, so every call returns a separate
         * object.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithCardVerificationSuccess(): Payload.CancelVerificationBpCard {
            val response: CancelPhoneVerificationResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(CANCEL_VERIFICATION_SUCCESS_FILE),
                CancelPhoneVerificationResponse::class.java
            )
            return Payload.CancelVerificationBpCard(response)
        }

        /**
         * Despite its name, this returns the same payload type as the success getter and not a
         * ResponseError; the failure lives only in the fixture's content, so callers must inspect
         * the parsed response to detect it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithCardVerificationError(): Payload.CancelVerificationBpCard {
            val response: CancelPhoneVerificationResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(CANCEL_VERIFICATION_ERROR_FILE),
                CancelPhoneVerificationResponse::class.java
            )
            return Payload.CancelVerificationBpCard(response)
        }

    }
}
