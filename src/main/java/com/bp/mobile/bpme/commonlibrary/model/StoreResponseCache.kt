/*
 * Holds a station's identity and address as mutable, non-null strings, all required.
 */
package com.bp.mobile.bpme.commonlibrary.model

data class StoreResponseCache(
        var stationExternalId: String,
        var stationName: String,
        var stationCity: String,
        var stationAddress: String,
        var stationPostalCode: String
)
