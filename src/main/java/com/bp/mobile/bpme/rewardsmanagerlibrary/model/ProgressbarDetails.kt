package com.bp.mobile.bpme.rewardsmanagerlibrary.model

import json.JsonName

data class ProgressbarDetails(
    @JsonName("progressPercent")
    val progressPercentage: Float,
    @JsonName("leftForThreshold")
    val leftForThreshold: Float,
    @JsonName("thresholdBeginDate")
    val thresholdBeginDate: String,
    @JsonName("thresholdEndDate")
    val thresholdEndDate: String,
    @JsonName("registrationDate")
    val registrationDate: String,
    @JsonName("bypassSpendTarget")
    val bypassSpendTarget: Boolean,
    @JsonName("spendingTarget")
    val spendingTarget: Int
)
