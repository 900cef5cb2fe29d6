/*
 * Holds a status flag with an error code and description; each field is mutable and defaults to
 * false or an empty string, so it can be built without arguments.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

import o.UpdateProfileErrorResponse

data class ResponseDetails(

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "responseStatus")
    var responseStatus: Boolean = false,

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorCode")
    var errorCode: String = "",

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorDescription")
    var errorDescription: String = ""
)
