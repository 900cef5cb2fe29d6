/*
 * Wraps the same LinkedCardRequestBody shape as the other link requests, under the annotated key
 * RemovePrimaryBPmeCCardLinkRequest.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

import o.UpdateProfileErrorResponse

data class RemovePrimaryBPmeCCardLinkRequest(

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "RemovePrimaryBPmeCCardLinkRequest")
    val linkedCardRequestBody: LinkedCardRequestBody
)
