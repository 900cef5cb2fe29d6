/*
 * Carries the unenrolled offers reply: a status flag, a transaction ID, error fields of any type,
 * and an offers list that may be null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import common.SerializedName

data class UnEnrolledOffersResponse(
    val errorCode: Any,
    val errorDescription: Any,
    @SerializedName("offers")
    val offers: List<UnEnrolledOffers>? = null,
    val responseStatus: Boolean,
    val transactionId: String
)
