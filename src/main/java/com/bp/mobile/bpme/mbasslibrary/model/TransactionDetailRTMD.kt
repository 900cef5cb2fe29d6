/*
 * Immutable transaction detail joining amount summary, ticket and current payment result with
 * lists of previous and processed pre-auth results, all required.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class TransactionDetailRTMD(
    val transactionAmountSummary: TransactionAmountSummaryRTMD,
    val ticket: TicketRTMD,
    val currentPaymentResult: PaymentResultRTMD,
    val previousPaymentResults: List<PaymentResultRTMD>,
    val processedPreAuthPaymentResults: List<ProcessedPreAuthPaymentResultsRTMD>

)
