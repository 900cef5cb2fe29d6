/*
 * Holds only a pump number, which defaults to empty when not given.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class FuelTicketDetailRTMD(
    val pumpNumber: String = ""
)
