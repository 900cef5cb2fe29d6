/*
 * Wraps one non-null RedemptionResponse; its only field carries the tag string redemptionResponse.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class PartnerRedemptionResponseBody (
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "redemptionResponse")
    val redemptionResponse: RedemptionResponse
)
