/*
 * Wraps a single payment account type URI in a data class.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ReceiptPaymentAccountType(
    val paymentAccountTypeUri: String
)
