/*
 * Nests a PromoAcknowledgementRequest under the capitalized JSON key PromoAcknowledgementRequest,
 * unlike the camel-case keys elsewhere.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import com.google.gson.annotations.SerializedName

data class StartChallengeRequest(
    @SerializedName("PromoAcknowledgementRequest")
    var promoAcknowledgementRequest: PromoAcknowledgementRequest
)
