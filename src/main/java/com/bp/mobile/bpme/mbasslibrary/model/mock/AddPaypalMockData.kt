/*
 * Supplies one canned success result for adding an account: the JSON fixture is read through
 * MockDataUtils, parsed by Gson into AddPayPalAccountResponse and wrapped in
 * Payload.PayPalAccountAdded, with the file read again on every call.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.AddPayPalAccountResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import java.io.IOException

class AddPaypalMockData {
    companion object {

        private const val ADD_PAYPAL_ACCOUNT_SUCCESS_FILE = "add_paypal_success_response.json"

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithAddPaypalSuccess(): Payload.PayPalAccountAdded {
            val response: AddPayPalAccountResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(ADD_PAYPAL_ACCOUNT_SUCCESS_FILE),
                AddPayPalAccountResponse::class.java
            )
            return Payload.PayPalAccountAdded(response)
        }

    }
}
