/*
 * Carries the payment card details to update; the list must be assigned before it is read.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class UpdatePaymentCardRequest {
    lateinit var cardDetails: List<PaymentCardDetail>
}
