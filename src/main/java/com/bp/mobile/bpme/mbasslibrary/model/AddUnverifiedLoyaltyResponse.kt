/*
 * Response holding one payment-account enrollment start response, shaped like the PayPal one.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AddUnverifiedLoyaltyResponse(
    val startPaymentAccountEnrollmentResponse: StartPaymentAccountEnrollmentResponse,
)
