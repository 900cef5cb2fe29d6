/*
 * Wraps one non-null LinkedCardRequestBody under the key CreatePrimaryBPmeCCardLinkRequest, which
 * is spelled differently from the class name.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

import o.UpdateProfileErrorResponse

data class CreatePrimarybpmeCCardLink(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "CreatePrimaryBPmeCCardLinkRequest")
    val linkedCardRequestBody: LinkedCardRequestBody
)
