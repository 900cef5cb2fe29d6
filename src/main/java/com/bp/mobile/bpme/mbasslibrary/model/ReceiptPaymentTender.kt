/*
 * Pairs a receipt payment's account type with its network type; neither may be null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ReceiptPaymentTender(
    val paymentAccountType: ReceiptPaymentAccountType,
    val paymentAccountNetworkType: ReceiptPaymentAccountNetworkType
)
