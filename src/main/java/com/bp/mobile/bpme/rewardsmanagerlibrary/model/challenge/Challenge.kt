package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import json.JsonName

/**
 * A challenge of the loyalty service: its promo code and texts, its group and currency, whether the member has
 * started it, and its eligibility limiters (target and progress).
 */
data class Challenge(
    @JsonName("promoCode")
    val promoCode: String = "",
    @JsonName("promoDesc")
    val promoDesc: String = "",
    @JsonName("promoDetails")
    val promoDetails: String = "",
    @JsonName("promoGroup")
    val promoGroup: String = "",
    @JsonName("promoCurrency")
    val promoCurrency: String = "",
    @JsonName("alreadyAcknowledged")
    val alreadyAcknowledged: Boolean = false,
    @JsonName("eligibilityLimiters")
    val eligibilityLimiters: List<EligibilityLimiter> = emptyList()
)
