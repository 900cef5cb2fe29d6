/*
 * Wraps optional ResponseDetails under one annotated key that repeats the class name, so
 * responseDetails may be null.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

import o.UpdateProfileErrorResponse

data class CreatePrimaryBPmeCCardLinkResponse(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "CreatePrimaryBPmeCCardLinkResponse")
    val responseDetails: ResponseDetails?
)
