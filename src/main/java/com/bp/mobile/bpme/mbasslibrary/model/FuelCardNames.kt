package com.bp.mobile.bpme.mbasslibrary.model

// The fuel card models' names for members that stand under other names (FuelCardDetail.kt, AddFuelCardRequest.kt).

/** The network type's value (NetworkTypes.value). */
fun NetworkTypes.getValue(): String = value

/** The fuel card network type (FuelCardDetail's companion invoke). */
fun FuelCardDetail.Companion.fuelCardNetworkType(): String = invoke()
