/*
 * Produces a successful site check-in result: it parses a JSON array of StoreResponse from its
 * asset and wraps the list in Payload.StoreLocator.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException

internal class SiteCheckinMockData {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseSiteCheckinSuccess(): Payload.StoreLocator =
            siteCheckinSuccessResponse()

        private fun siteCheckinSuccessResponse(): Payload.StoreLocator {
            // The TypeToken keeps the List<StoreResponse> element type at runtime. Without it,
            // Gson would not know to build StoreResponse elements.
            val type = object : TypeToken<List<StoreResponse>>() {}.type

            return MockDataUtils.gson()
                .fromJson<List<StoreResponse>>(
                    MockDataUtils.readAsset(SITE_CKECK_IN_SUCCESS_FILE),
                    type
                ).let {
                    Payload.StoreLocator(it)
                }
        }

        private const val SITE_CKECK_IN_SUCCESS_FILE = "site_check_in_success_response.json"
    }
}
