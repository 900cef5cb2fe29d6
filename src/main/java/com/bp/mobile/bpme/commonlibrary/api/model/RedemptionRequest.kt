/*
 * Immutable Gson body for an offer redemption call; each SerializedName repeats its property name,
 * so a Kotlin rename keeps the JSON key.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import com.google.gson.annotations.SerializedName

data class RedemptionRequest(
    @SerializedName("accept")
    val accept: Boolean,

    @SerializedName("offerId")
    val offerId: String,

    @SerializedName("sfId")
    val sfId: String,

    @SerializedName("transactionId")
    val transactionId: String,
)
