/*
 * Groups the chosen payment instruments, a flow rule string and pump access details into one
 * request value.
 */
package com.bp.mobile.bpme.mbasslibrary.model.transactions

data class MobileFuelTransactionRequest(
    val selectedPaymentInstruments: List<SelectedPaymentInstruments>,
    val executingFlowRule: String,
    val fuelAccessDetail: FuelAccessDetail
)
