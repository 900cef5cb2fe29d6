/*
 * Pairs a required type string with a required url, both mutable with no defaults.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class Attributes(
        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "type")
        var type: String,
        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "url")
        var url: String
)
