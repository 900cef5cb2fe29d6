/*
 * Gson model of one reward's category, amount, currency and sponsor; JSON keys match property
 * names.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model

import com.google.gson.annotations.SerializedName

data class Reward (
    @SerializedName("category") val category: String,
    @SerializedName("value") val value: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("sponsor") val sponsor: String
)
