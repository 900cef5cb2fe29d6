package com.bp.mobile.bpme.mbasslibrary.model

import com.google.gson.annotations.SerializedName

/**
 * A site's details for pay for fuel (PaymentApiCalls.siteDetails, GET v1/site-discovery-info/{siteId}); Payload.SiteDetails
 * carries it: where payments are accepted (its uri and currency), the site's fuel pumps and whether each is free now,
 * and the site's resources (what it offers beside fuel).
 */
class SiteDetailsResponse(
    val acceptanceLocation: AcceptanceLocation = AcceptanceLocation(),
    val fuelPumps: List<FuelPump> = emptyList(),
    val siteResources: List<SiteResource> = emptyList()
) {
    /** The site's acceptance location: its id, the uri payments name and the currency it takes. */
    class AcceptanceLocation(val externalId: String? = null, val uri: String? = null, val currencyCode: String? = null)

    /** A pump by its number; an available pump is free to be unlocked (one in use is not). */
    class FuelPump(val pumpNumber: String = "", @SerializedName("available") val isAvailable: Boolean = false)

    /** One of the site's resources (a car wash, say): its id, name and description, and whether it is offered now. */
    class SiteResource(val id: String? = null, val name: String? = null, val description: String? = null, val available: Boolean = false)
}
