/*
 * Gson maps the reply's PromoAcknowledgementResponse key into one nullable field, left null when
 * the key is missing.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge

import com.bp.mobile.bpme.commonlibrary.api.model.PromoAcknowledgement
import com.google.gson.annotations.SerializedName

data class StartChallengeResponse(
    @field:SerializedName(value = "PromoAcknowledgementResponse")
    var startChallengeResponse: PromoAcknowledgement? = null
)
