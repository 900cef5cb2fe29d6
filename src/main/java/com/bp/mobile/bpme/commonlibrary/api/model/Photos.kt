/*
 * Pairs picture and thumbnail strings, both mutable and non-null, each tagged with its own field
 * name.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class Photos(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "picture")
    var picture : String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "thumbnail")
    var thumbnail : String,
)
