/*
 * Supplies supported-tender-types results from two JSON assets: a success payload that holds a
 * list of tender types, and an HTTP 500 error. The public methods hand off to private builders,
 * which read the asset through MockDataUtils and parse it with the shared Gson instance, so a
 * failed read surfaces as an IOException.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.SupportedTenderTypesResponse
import java.io.IOException

internal class GetSupportedTenderTypesMockData {
    companion object {
        private const val GET_SUPPORTED_TENDER_TYPES_RESPONSE_SUCCESS =
            "get_supported_tender_types_response.json"
        private const val GET_SUPPORTED_TENDER_TYPES_RESPONSE_ERROR =
            "get_supported_tender_types_response_error.json"

        @JvmStatic
        @Throws(IOException::class)
        fun getSupportedTenderTypesResponseError(): ResponseError.HttpError =
            tenderTypesErrorResponse()

        @JvmStatic
        @Throws(IOException::class)
        fun getSupportedTenderTypesResponseSuccess(): Payload.GetTenderTypes =
            tenderTypesSuccessResponse()

        private fun tenderTypesSuccessResponse(): Payload.GetTenderTypes {
            // The success file is a top-level JSON array. It is parsed as an array type because a
            // class literal cannot name a generic List, and asList then turns it into the list the
            // payload takes.
            return MockDataUtils.gson()
                .fromJson(
                    MockDataUtils.readAsset(GET_SUPPORTED_TENDER_TYPES_RESPONSE_SUCCESS),
                    Array<SupportedTenderTypesResponse>::class.java
                )
                .asList().let {
                    Payload.GetTenderTypes(response = it)
                }
        }

        private fun tenderTypesErrorResponse(): ResponseError.HttpError {
            return MockDataUtils.gson()
                .fromJson(
                    MockDataUtils.readAsset(GET_SUPPORTED_TENDER_TYPES_RESPONSE_ERROR),
                    ErrorResponse::class.java
                )
                .let {
                    // Only the body comes from the file, and the 500 status and message are fixed.
                    ResponseError.HttpError(
                        code = 500,
                        message = "Internal Server Error",
                        errorResponse = it
                    )
                }
        }
    }
}
