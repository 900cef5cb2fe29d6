/*
 * Holds one payment's receipt result as a data class; the currency code and external status code
 * may be null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ReceiptPaymentResults(
    val paymentInstrument: ReceiptPaymentInstrument,
    val currencyCode: String?,
    val paidOrRefundAmount: Double,
    val externalPaymentStatusCode: String?,
    val mobileReceivedPaymentProcessedMetaData: List<MobileReceivedPaymentProcessedMetaData>
)
