/*
 * Supplies canned outcomes for the add-fuel-card call, each built by parsing a named JSON fixture
 * through MockDataUtils.gson and wrapping the result. Success getters wrap an AddFuelCardResponse
 * in Payload.FuelCardAdded, while error getters wrap an ErrorResponse in ResponseError.HttpError
 * with a fixed status. Every getter reads its file again on each call and keeps no state, so call
 * order does not matter.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.AddFuelCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import java.io.IOException

class AddFuelCardMockData {
    companion object {
        private const val ADD_FUEL_CARD_SUCCESS_FILE = "add_fuel_card_success_response.json"
        private const val ADD_FUEL_CARD_SUCCESS_ANOTHER_CODE_FILE =
            "add_fuel_card_success_with_another_code_response.json"
        private const val ADD_FUEL_CARD_ERROR_PAYDIANT_FILE = "add_fuel_card_error_paydiant.json"
        private const val ADD_FUEL_CARD_ERROR_ALREADY_USED_FILE = "add_fuel_card_error_already_used.json"
        private const val ADD_FUEL_CARD_ERROR_WRONG_TENDER_TYPE_FILE = "add_fuel_card_error_wrong_tender_type.json"


        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithAddFuelCardSuccess(): Payload.FuelCardAdded {
            val response: AddFuelCardResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(ADD_FUEL_CARD_SUCCESS_FILE),
                AddFuelCardResponse::class.java
            )
            return Payload.FuelCardAdded(response)
        }

        /**
         * Follows the same steps as the plain success getter and differs only in the fixture file,
         * so the two payloads differ only by that file's content.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithAddFuelCardSuccessWithAnotherCode(): Payload.FuelCardAdded {
            val response: AddFuelCardResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(ADD_FUEL_CARD_SUCCESS_ANOTHER_CODE_FILE),
                AddFuelCardResponse::class.java
            )
            return Payload.FuelCardAdded(response)
        }

        /**
         * Status and message are fixed here, not taken from the fixture; only the body comes from
         * the file, so this getter and the next one both report 500 and differ only in
         * ErrorResponse content.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithCardAlreadyUsedError(): ResponseError.HttpError {
            val errorResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(ADD_FUEL_CARD_ERROR_ALREADY_USED_FILE),
                ErrorResponse::class.java
            )
            return ResponseError.HttpError(
                code = 500,
                message = "Internal Server Error",
                errorResponse = errorResponse
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithPaydiantError(): ResponseError.HttpError {
            val errorResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(ADD_FUEL_CARD_ERROR_PAYDIANT_FILE),
                ErrorResponse::class.java
            )
            return ResponseError.HttpError(
                code = 500,
                message = "Internal Server Error",
                errorResponse = errorResponse
            )
        }

        /**
         * Unlike the other error getters, this one reports 400 Bad Request, so callers that branch
         * on code see it as a client error.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithWrongTenderTypeError(): ResponseError.HttpError {
            val errorResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(ADD_FUEL_CARD_ERROR_WRONG_TENDER_TYPE_FILE),
                ErrorResponse::class.java
            )
            return ResponseError.HttpError(
                code = 400,
                message = "Bad Request",
                errorResponse = errorResponse
            )
        }
    }
}
