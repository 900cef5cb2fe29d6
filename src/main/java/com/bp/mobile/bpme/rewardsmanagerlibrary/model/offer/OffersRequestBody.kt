/*
 * Carries two required, read-only string identifiers that go inside an OfferRequest.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer

data class OffersRequestBody(
    val loyaltyId: String,
    val sfId: String
)
