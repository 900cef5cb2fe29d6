package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import json.JsonName

/**
 * Nests the acknowledgement under the capitalized key "PromoAcknowledgementRequest", not the
 * property name.
 */
data class StartChallengeRequest(
    @JsonName("PromoAcknowledgementRequest")
    var promoAcknowledgementRequest: PromoAcknowledgementRequest
)
