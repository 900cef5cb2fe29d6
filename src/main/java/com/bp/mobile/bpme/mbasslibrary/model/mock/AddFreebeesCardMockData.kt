/*
 * Builds canned results for adding a card: a success value that needs no fixture, and a
 * server-error result whose body is parsed from a bundled JSON fixture through MockDataUtils. The
 * two getters share no state and can be called in any order.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import java.io.IOException

class AddFreebeesCardMockData {
    companion object {
        // Freebees
        private const val ADD_FREEBEES_CARD_SUCCESS_FILE = "add_freebees_card_success_response.json"
        private const val ADD_FREEBEES_CARD_INTERNAL_SERVER_ERROR_FILE = "add_freebees_card_error_response.json"

        /**
         * Returns the singleton object itself and reads no file, so unlike the error getter it
         * declares no IOException.
         */
        @JvmStatic
        fun getResponseFreebeesCardSuccess(): Payload.UnverifiedCardAdded {
            return Payload.UnverifiedCardAdded
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseFreebeesInternalServerError(): ResponseError.HttpError {
            val errorResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(ADD_FREEBEES_CARD_INTERNAL_SERVER_ERROR_FILE),
                ErrorResponse::class.java
            )
            return ResponseError.HttpError(
                code = 500,
                message = "Internal Server Error",
                errorResponse = errorResponse
            )
        }
    }
}
