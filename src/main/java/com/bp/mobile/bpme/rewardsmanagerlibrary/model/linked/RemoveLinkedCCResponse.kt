/*
 * Holds nullable ResponseDetails under the key RemoveLinkedCCResponse, and unlike the create
 * response the property is a var.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked

import o.UpdateProfileErrorResponse

data class RemoveLinkedCCResponse(

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "RemoveLinkedCCResponse")
    var responseDetails: ResponseDetails?
)
