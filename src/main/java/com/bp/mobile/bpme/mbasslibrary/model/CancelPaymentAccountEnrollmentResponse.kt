/*
 * Wraps a Status and reports whether any of its status details carries the success code.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class CancelPaymentAccountEnrollmentResponse(val status: Status) {
    companion object {
        const val STATUS_CODE_SUCCESS = "100"
    }

    fun isStatusCode100(): Boolean {
        // Stops at the first matching detail; an empty details list yields false.
        status.statusDetails.forEach {
            if (it.statusCode == STATUS_CODE_SUCCESS) {
                return true
            }
        }

        return false
    }
}
