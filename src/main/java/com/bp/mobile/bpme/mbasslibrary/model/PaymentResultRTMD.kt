/*
 * Carries the outcome of one payment or refund: the instrument used, currency, amount, time,
 * reference id, two status codes and an optional metadata list.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class PaymentResultRTMD(
        val paymentInstrument: PaymentInstrumentRTMD,
        val currencyCode: String,
        val paidOrRefundAmount: Double,
        val paidOrRefundTime: Long,
        val paydiantReferenceId: String,
        val externalPaymentStatusCode: String,
        val paymentStatusCode: Int,
        val mobileReceivedPaymentProcessedMetaData: List<MobileReceivedPaymentProcessedMetaData>?
)
