/*
 * Wraps one non-null LinkedCardRequestBody under the annotated key RemoveLinkedCCRequest, which
 * matches the class name.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

import o.UpdateProfileErrorResponse

data class RemoveLinkedCCRequest(

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "RemoveLinkedCCRequest")
    val linkedCardRequestBody: LinkedCardRequestBody
)
