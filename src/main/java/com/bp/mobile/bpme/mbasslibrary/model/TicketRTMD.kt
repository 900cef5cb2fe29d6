/*
 * Mutable ticket whose defaults, a zero subtotal and a default FuelTicketDetailRTMD, allow
 * no-argument construction.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class TicketRTMD(
    @JvmField var subTotal: Double = 0.0, @JvmField var fuelTicketDetail: FuelTicketDetailRTMD = FuelTicketDetailRTMD()
)
