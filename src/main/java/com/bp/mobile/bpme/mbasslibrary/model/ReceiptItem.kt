/*
 * Describes one receipt line; itemCount is a String, and both descriptions default to null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ReceiptItem(
    val amount: Double,
    val categoryDisplayName: String,
    val description: String? = null,
    val itemCount: String,
    val otherTransactionTypeDescription: String? = null
)
