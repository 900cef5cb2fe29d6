/*
 * Carries the fuel card details to update; the list must be assigned before it is read.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class UpdateFuelCardRequest {
    lateinit var cardDetails: List<FuelCardDetail>
}
