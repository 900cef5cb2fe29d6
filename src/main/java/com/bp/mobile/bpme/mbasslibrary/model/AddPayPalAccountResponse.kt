/*
 * Response wrapping one payment-account enrollment start response, nothing else.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AddPayPalAccountResponse(
    val startPaymentAccountEnrollmentResponse: StartPaymentAccountEnrollmentResponse,
)
