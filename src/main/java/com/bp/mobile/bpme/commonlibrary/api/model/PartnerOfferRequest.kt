/*
 * Holds three non-null strings and is wrapped by PartnerOfferRequestBody. Its fields carry no key
 * annotation.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class PartnerOfferRequest(
    val loyaltyId: String,
    val sfId: String,
    val siteId: String
)
