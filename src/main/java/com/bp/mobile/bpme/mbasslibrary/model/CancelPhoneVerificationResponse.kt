/*
 * Delegates success checking to the wrapped cancel response, true when any status detail has code
 * 100.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class CancelPhoneVerificationResponse(val cancelPaymentAccountEnrollmentResponse: CancelPaymentAccountEnrollmentResponse) {
    fun isCancelWithSuccess(): Boolean {
        return cancelPaymentAccountEnrollmentResponse.isStatusCode100()
    }
}
