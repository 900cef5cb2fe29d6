/*
 * Pairs a loyalty ID with an sfId string, and the link and remove requests all reuse this shape.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

data class LinkedCardRequestBody(
    val loyaltyId: String,
    val sfId: String
)
