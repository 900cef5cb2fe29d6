/*
 * Gson model pairing an sfId with a promoCode, each defaulting to an empty string.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import com.google.gson.annotations.SerializedName

data class PromoAcknowledgementRequest(
    @SerializedName("sfId")
    var sfId: String = "",

    @SerializedName("promoCode")
    var promoCode: String = ""
)
