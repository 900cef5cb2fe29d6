package com.bp.mobile.bpme.rewardsmanagerlibrary.model

import json.JsonName

/**
 * Every field is non-null, and value is only meaningful together with currency.
 */
data class Reward (
    @JsonName("category") val category: String,
    @JsonName("value") val value: Double,
    @JsonName("currency") val currency: String,
    @JsonName("sponsor") val sponsor: String
)
