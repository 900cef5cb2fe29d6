/*
 * Wraps an UpdateCustomerCardResponse and treats the update as successful only when a status
 * detail carries the code in SUCCESS_CODE_STATUS.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class UpdateFuelCardResponse(
    @JvmField var updateCustomerCardResponse: UpdateCustomerCardResponse = UpdateCustomerCardResponse()
) {
    fun isSuccessCodeValid(): Boolean = updateCustomerCardResponse.isSuccessCodeInAvailableArray(SUCCESS_CODE_STATUS)

    companion object {
        private val SUCCESS_CODE_STATUS = arrayOf("OLS-201")
    }
}
