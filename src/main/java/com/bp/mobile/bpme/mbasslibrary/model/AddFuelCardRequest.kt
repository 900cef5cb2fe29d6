/*
 * Fuel card request whose network type is set once, in init, by FuelCardDetail.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class AddFuelCardRequest {
    val networkType: String
    lateinit var account: List<FuelCardDetail>

    init {
        networkType = FuelCardDetail.fuelCardNetworkType()
    }
}
