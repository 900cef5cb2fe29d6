/*
 * Holds nullable, reassignable ResponseDetails under the key RemovePrimaryBPmeCCardLinkResponse,
 * so callers must handle a null value.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

import o.UpdateProfileErrorResponse

data class RemovePrimaryBPmeCCardLinkResponse(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "RemovePrimaryBPmeCCardLinkResponse")
    var responseDetails: ResponseDetails?
)
