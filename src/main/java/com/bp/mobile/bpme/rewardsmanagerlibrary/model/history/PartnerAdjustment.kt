/*
 * Holds a partner's name, code and total saved, all nullable and mutable. Each field's annotation
 * argument repeats its own property name, and totalSaved has no default, so callers must pass it,
 * even as null.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.history

import o.UpdateProfileErrorResponse

data class PartnerAdjustment(
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "partnerName")
        var partnerName: String? = null,
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "partnerCode")
        var partnerCode: String? = null,
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "totalSaved")
        var totalSaved: Double?
)
