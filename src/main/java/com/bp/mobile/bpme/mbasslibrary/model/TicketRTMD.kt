package com.bp.mobile.bpme.mbasslibrary.model

/**
 * Each ticket holds its subtotal plus exactly one non-null fuel ticket detail.
 */
data class TicketRTMD(
    val subTotal: Double, val fuelTicketDetail: FuelTicketDetailRTMD
)
