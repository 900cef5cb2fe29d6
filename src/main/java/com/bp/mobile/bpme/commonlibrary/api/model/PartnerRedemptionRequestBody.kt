/*
 * Wraps a single RedemptionRequest in a body whose one non-null field is tagged redemptionRequest.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class PartnerRedemptionRequestBody (
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "redemptionRequest")
    val redemptionRequest: RedemptionRequest,
)
