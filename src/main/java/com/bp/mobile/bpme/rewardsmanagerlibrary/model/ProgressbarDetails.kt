/*
 * Holds progress-bar figures read through Gson. The JSON key progressPercent maps onto
 * progressPercentage, while every other key matches its property name. The three dates stay as
 * unparsed strings.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model

import com.google.gson.annotations.SerializedName

data class ProgressbarDetails(
    @SerializedName("progressPercent")
    val progressPercentage: Float,
    @SerializedName("leftForThreshold")
    val leftForThreshold: Float,
    @SerializedName("thresholdBeginDate")
    val thresholdBeginDate: String,
    @SerializedName("thresholdEndDate")
    val thresholdEndDate: String,
    @SerializedName("registrationDate")
    val registrationDate: String,
    @SerializedName("bypassSpendTarget")
    val bypassSpendTarget: Boolean,
    @SerializedName("spendingTarget")
    val spendingTarget: Int
)
