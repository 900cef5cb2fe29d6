/*
 * Every property has a default, so the no-argument constructor gives nulls and sets accepted to
 * false.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class ConsentRequestData(
    var appName: String? = null,
    var consentType: String? = null,
    var accepted:Boolean = false,
    var version: String? = null,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "channel")
    var channelList: List<String>? = null
)
