/*
 * Enrollment response model that can test its final status code against a set of accepted codes.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class StartPaymentAccountEnrollmentResponse(
    val status: Status,
    val paymentAccount: PaymentAccount?,
    val enrollmentInformation: EnrollmentInformation
) {
    /**
     * Only the last status detail's code is compared, so statusDetails needs at least one entry.
     */
    fun isSuccessCodeInAvailableArray(availableCodes: Array<String>): Boolean {
        availableCodes.forEach { code ->
            if (code == status.statusDetails[status.statusDetails.size - 1].statusCode) {
                return true
            }
        }
        return false
    }
}
