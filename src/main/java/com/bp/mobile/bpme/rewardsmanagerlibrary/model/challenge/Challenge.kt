package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import com.google.gson.annotations.SerializedName

/**
 * A challenge of the loyalty service: its promo code and texts, its group and currency, whether the member has
 * started it, and its eligibility limiters (target and progress).
 */
data class Challenge(
    @SerializedName("promoCode")
    val promoCode: String = "",
    @SerializedName("promoDesc")
    val promoDesc: String = "",
    @SerializedName("promoDetails")
    val promoDetails: String = "",
    @SerializedName("promoGroup")
    val promoGroup: String = "",
    @SerializedName("promoCurrency")
    val promoCurrency: String = "",
    @SerializedName("alreadyAcknowledged")
    val alreadyAcknowledged: Boolean = false,
    @SerializedName("eligibilityLimiters")
    val eligibilityLimiters: List<EligibilityLimiter> = emptyList()
)
