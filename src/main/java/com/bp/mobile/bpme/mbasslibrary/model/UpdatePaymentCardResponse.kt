/*
 * Uses the same success check as the fuel card response, but against a different accepted code.
 * The wrapped response has no default, so callers must supply it.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class UpdatePaymentCardResponse(
    val updateCustomerCardResponse: UpdateCustomerCardResponse
) {

    fun isSuccessCodeValid(): Boolean = updateCustomerCardResponse.isSuccessCodeInAvailableArray(SUCCESS_CODE_STATUS)

    companion object {
        private val SUCCESS_CODE_STATUS = arrayOf("100")
    }
}
