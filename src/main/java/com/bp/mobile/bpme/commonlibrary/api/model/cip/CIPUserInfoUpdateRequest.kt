/*
 * Wraps one non-null CIPUserInfoRequest in a read-only property annotated with the string
 * "reqData".
 */
package com.bp.mobile.bpme.commonlibrary.api.model.cip

import o.UpdateProfileErrorResponse

data class CIPUserInfoUpdateRequest(
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "reqData")
    val userInfoUpdateRequest: CIPUserInfoRequest
)
