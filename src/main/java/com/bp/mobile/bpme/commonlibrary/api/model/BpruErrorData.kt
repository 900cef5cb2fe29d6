/*
 * Wraps one nullable string, tagged with the same name, code.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class BpruErrorData(
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "code")
    val code: String?,
)
