/*
 * Immutable wrapper whose only field is a non-null StartPaymentAccountEnrollmentResponse.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class SynchronyVerifyPhoneResponse(
    val continuePaymentAccountEnrollmentResponse: StartPaymentAccountEnrollmentResponse
)
