/*
 * Produces site-details results for four cases, each backed by its own JSON asset: pumps
 * available, no pumps available, empty pumps, and an invalid-arguments error. The success cases
 * parse their file into SiteDetailsResponse and wrap it in Payload.SiteDetails. The error case
 * parses an ErrorResponse and wraps it in a fixed HTTP 500. The file-name accessors are public, so
 * the same asset can also be read directly, for example through MockDataUtils.readJsonFile.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse
import java.io.IOException

internal class GetSiteDetailsMockData {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithAvailablePumps(): Payload.SiteDetails =
            MockDataUtils.gson().fromJson(
                MockDataUtils.readAsset(availablePumpsFileName()),
                SiteDetailsResponse::class.java
            ).let {
                Payload.SiteDetails(response = it)
            }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithEmptyPumps(): Payload.SiteDetails =
            MockDataUtils.gson().fromJson(
                MockDataUtils.readAsset(emptyPumpsFileName()),
                SiteDetailsResponse::class.java
            ).let {
                Payload.SiteDetails(response = it)
            }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithInvalidArgumentsError(): ResponseError.HttpError =
            MockDataUtils.gson().fromJson(
                MockDataUtils.readAsset(invalidArgumentsFileName()),
                ErrorResponse::class.java
            ).let {
                // Code 500 and its message are hardcoded whatever the error file contains, and
                // only the body comes from the asset.
                ResponseError.HttpError(
                    code = 500,
                    message = "Internal Server Error",
                    errorResponse = it
                )
            }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithNoneAvailablePumps(): Payload.SiteDetails =
            MockDataUtils.gson().fromJson(
                MockDataUtils.readAsset(noAvailablePumpsFileName()),
                SiteDetailsResponse::class.java
            ).let {
                Payload.SiteDetails(response = it)
            }

        /**
         * These accessors expose the private file-name constants. The constants are compile-time
         * constants, so it does not matter that they are declared further down the companion.
         */
        fun availablePumpsFileName() = GET_SITE_DETAILS_SUCCESS_WITH_AVAILABLE_PUMPS_FILE
        fun noAvailablePumpsFileName() = GET_SITE_DETAILS_SUCCESS_WITH_NO_AVAILABLE_PUMPS_FILE
        fun emptyPumpsFileName() = GET_SITE_DETAILS_SUCCESS_WITH_EMPTY_PUMPS_FILE
        fun invalidArgumentsFileName() = GET_SITE_DETAILS_ERROR_INVALID_ARGUMENTS_FILE

        //region Mock files
        private const val GET_SITE_DETAILS_SUCCESS_WITH_AVAILABLE_PUMPS_FILE =
            "site_details_success_with_available_pumps_response.json"
        private const val GET_SITE_DETAILS_SUCCESS_WITH_NO_AVAILABLE_PUMPS_FILE =
            "site_details_success_with_no_available_pumps_response.json"
        private const val GET_SITE_DETAILS_SUCCESS_WITH_EMPTY_PUMPS_FILE =
            "site_details_success_with_empty_pumps_response.json"
        private const val GET_SITE_DETAILS_ERROR_INVALID_ARGUMENTS_FILE =
            "site_details_error_invalid_arguments.json"
        //endregion
    }
}
