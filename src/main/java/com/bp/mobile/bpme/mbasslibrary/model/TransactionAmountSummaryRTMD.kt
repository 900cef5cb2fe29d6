/*
 * Mutable amount summary whose total paid defaults to zero, allowing no-argument construction.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class TransactionAmountSummaryRTMD(
    @JvmField var totalAmountPaid: Double = 0.0
)
