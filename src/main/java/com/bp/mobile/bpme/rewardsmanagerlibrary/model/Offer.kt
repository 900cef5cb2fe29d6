/*
 * Gson-mapped model of one offer: code, description, group, type and currency, with a float value,
 * acknowledgment flags and optional reward limits.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model

import com.google.gson.annotations.SerializedName

/**
 * Only five properties are typed nullable; with no defaults, Gson fills the fields by reflection
 * without Kotlin's null checks.
 */
data class Offer(
    @SerializedName("promoCode") val promoCode: String,
    @SerializedName("promoDesc") val promoDesc: String,
    @SerializedName("promoDetails") val promoDetails: String?,
    @SerializedName("promoGroup") val promoGroup: String,
    @SerializedName("promoExpiration") val promoExpiration: String?,
    @SerializedName("promoType") val promoType: String,
    @SerializedName("value") val value: Float,
    @SerializedName("requiresAcknowledgment") val requiresAcknowledgment: Boolean,
    @SerializedName("alreadyAcknowledged") val alreadyAcknowledged: Boolean,
    @SerializedName("promoCurrency") val promoCurrency: String,
    @SerializedName("maxRewardCount") val maxRewardCount: Int?,
    @SerializedName("maxRewardProgress") val maxRewardProgress: Int?,
    @SerializedName("rewardActive") val rewardActive: Boolean?
)
