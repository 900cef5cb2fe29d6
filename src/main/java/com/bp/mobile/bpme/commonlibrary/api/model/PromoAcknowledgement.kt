package com.bp.mobile.bpme.commonlibrary.api.model

import com.google.gson.annotations.SerializedName

/** The loyalty service's acknowledgement of a challenge's promo code (StartChallengeResponse). */
data class PromoAcknowledgement(
    @SerializedName("status") val status: String? = null,
    @SerializedName("promoCode") val promoCode: String? = null,
)
