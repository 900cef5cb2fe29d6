/*
 * Holds a message, a mutable success flag, an optional numeric error code and a nested
 * BpruErrorData.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class BpruCustomerEnrollmentResponse(
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "message")
    val message: String?,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "success")
    var success: Boolean,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorCode")
    val errorCode: Int?,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "data")
    val errorData: BpruErrorData?,
)
