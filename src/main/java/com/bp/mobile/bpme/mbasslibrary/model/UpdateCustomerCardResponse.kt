/*
 * Wraps a Status and checks whether any of its status details carries one of the given codes.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class UpdateCustomerCardResponse(
    @JvmField var status: Status = Status()
) {
    /**
     * Stops at the first match. An empty codes array or empty statusDetails returns false.
     */
    fun isSuccessCodeInAvailableArray(statusCodes: Array<String>): Boolean {
        for (code in statusCodes) {
            for (detail in status.statusDetails) {
                if (detail.statusCode == code) return true
            }
        }
        return false
    }
}
