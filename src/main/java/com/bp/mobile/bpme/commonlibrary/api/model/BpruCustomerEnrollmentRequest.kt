/*
 * Holds two nullable strings. The annotation tags employeeId with the key customerId, so the tag
 * and the property name differ.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class BpruCustomerEnrollmentRequest(
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "customerId")
    val employeeId: String?,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "lastName")
    val lastName: String?,
)
