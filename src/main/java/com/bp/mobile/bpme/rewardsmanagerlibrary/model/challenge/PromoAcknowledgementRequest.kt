package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import json.JsonName

/**
 * Empty-string defaults allow a no-argument constructor. Both fields remain reassignable.
 */
data class PromoAcknowledgementRequest(
    @JsonName("sfId")
    var sfId: String = "",

    @JsonName("promoCode")
    var promoCode: String = ""
)
