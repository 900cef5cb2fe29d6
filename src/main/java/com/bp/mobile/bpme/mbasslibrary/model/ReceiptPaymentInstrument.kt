/*
 * Links a masked card number to the tender used for payment.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ReceiptPaymentInstrument(
    val maskedCardNumber: String,
    val paymentTender: ReceiptPaymentTender
)
