/*
 * Carries one receipt's details: acceptance partner, line items, payment results, optional fuel
 * properties, totals, and terminal, cashier and time identifiers.
 */
package com.bp.mobile.bpme.mbasslibrary.model

/**
 * Callers must handle null items apart from an empty list, while paymentResults can never be null.
 */
data class ReceiptDetailsResponse(
    val acceptancePartner: ReceiptAcceptancePartner,
    val items: List<ReceiptItem>?,
    val paymentResults: List<ReceiptPaymentResults>,
    val receiptType: String?,
    val paydiantReferenceId: String,
    val subTotal: Double,
    val terminalId: String,
    val totalAmount: Double,
    val otherTransactionTypeDescription: String?,
    val receiptText: String?,
    val fuelReceiptProperties: FuelReceiptProperties?,
    val transactionTime: String,
    val cashierId: String
)
