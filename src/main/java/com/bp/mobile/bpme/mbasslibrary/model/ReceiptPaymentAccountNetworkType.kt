/*
 * Pairs a payment network's URI with a name that may be null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ReceiptPaymentAccountNetworkType(
    val paymentAccountNetworkTypeUri: String,
    val paymentAccountNetworkTypeName: String?
)
