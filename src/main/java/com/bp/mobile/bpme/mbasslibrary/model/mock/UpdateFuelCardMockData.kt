/*
 * Builds canned fuel-card update results from bundled JSON files for mock responses. Each public
 * getter delegates to a private reader, which loads a file through MockDataUtils, parses it with
 * MockDataUtils' Gson, and wraps it as a success payload or an HTTP error. Nothing is cached, so
 * every call re-reads and re-parses its file.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardResponse
import java.io.IOException

class UpdateFuelCardMockData {

    companion object {
        /**
         * Names passed to MockDataUtils.readJsonFile, so renaming a resource file means changing
         * these too.
         */
        private const val UPDATE_FUEL_CARD_SUCCESS_FILE = "update_fuel_card_success_response.json"
        private const val UPDATE_FUEL_CARD_SUCCESS_ANOTHER_CODE_FILE = "update_fuel_card_success_with_another_code_response.json"
        private const val UPDATE_FUEL_CARD_ERROR_REJECT_AUTHORISATION_FILE = "update_fuel_card_error_reject_authorisation.json"

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithUpdateFuelCardSuccess(): Payload.FuelCardUpdated = readUpdateFuelCardSuccess()

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithUpdateFuelCardSuccessWithAnotherCode(): Payload.FuelCardUpdated = readUpdateFuelCardSuccessWithAnotherCode()

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithRejectAuthorisationError(): ResponseError.HttpError = readRejectAuthorisationError()

        private fun readUpdateFuelCardSuccess(): Payload.FuelCardUpdated {
            val gson = MockDataUtils.gson()
            val json = MockDataUtils.readJsonFile(UPDATE_FUEL_CARD_SUCCESS_FILE)
            val responseData: UpdateFuelCardResponse = gson.fromJson(
                json,
                UpdateFuelCardResponse::class.java
            )
            return Payload.FuelCardUpdated(responseData)
        }

        /**
         * Parses the same way as readUpdateFuelCardSuccess; only the source file differs.
         */
        private fun readUpdateFuelCardSuccessWithAnotherCode(): Payload.FuelCardUpdated {
            val gson = MockDataUtils.gson()
            val json = MockDataUtils.readJsonFile(UPDATE_FUEL_CARD_SUCCESS_ANOTHER_CODE_FILE)
            val responseData: UpdateFuelCardResponse = gson.fromJson(
                json,
                UpdateFuelCardResponse::class.java
            )
            return Payload.FuelCardUpdated(responseData)
        }

        private fun readRejectAuthorisationError(): ResponseError.HttpError {
            val gson = MockDataUtils.gson()
            val json = MockDataUtils.readJsonFile(UPDATE_FUEL_CARD_ERROR_REJECT_AUTHORISATION_FILE)
            val errorBody = gson.fromJson(
                json,
                ErrorResponse::class.java
            )
            // The status 500 and its message are fixed here; only the error body comes from the
            // JSON file.
            return ResponseError.HttpError(
                500,
                "Internal Server Error",
                errorBody
            )
        }
    }
}
