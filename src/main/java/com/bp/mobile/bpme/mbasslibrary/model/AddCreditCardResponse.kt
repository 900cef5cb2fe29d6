/*
 * Response wrapper whose only content is a StartPaymentAccountEnrollmentResponse object.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AddCreditCardResponse(
    val startPaymentAccountEnrollmentResponse: StartPaymentAccountEnrollmentResponse)
