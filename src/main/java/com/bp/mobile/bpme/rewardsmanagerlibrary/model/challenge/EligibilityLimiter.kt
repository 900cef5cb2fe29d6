/*
 * Gson model of an eligibility rule: the timeframe and type as raw strings, plus a target and the
 * progress made toward it as doubles.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import com.google.gson.annotations.SerializedName

data class EligibilityLimiter(
    @SerializedName("eligibilityTimeframe")
    val eligibilityTimeframe: String,
    @SerializedName("eligibilityType")
    val eligibilityType: String,
    @SerializedName("eligibilityTarget")
    val eligibilityTarget: Double,
    @SerializedName("eligibilityProgress")
    val eligibilityProgress: Double
)
