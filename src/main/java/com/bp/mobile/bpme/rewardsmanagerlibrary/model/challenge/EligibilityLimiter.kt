package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import json.JsonName

/**
 * Timeframe and type stay raw strings. Target and progress are both Doubles.
 */
data class EligibilityLimiter(
    @JsonName("eligibilityTimeframe")
    val eligibilityTimeframe: String,
    @JsonName("eligibilityType")
    val eligibilityType: String,
    @JsonName("eligibilityTarget")
    val eligibilityTarget: Double,
    @JsonName("eligibilityProgress")
    val eligibilityProgress: Double
)
