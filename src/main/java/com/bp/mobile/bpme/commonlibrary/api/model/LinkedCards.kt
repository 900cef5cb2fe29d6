/*
 * Holds a status flag, a nullable error code and error description, and a non-null list of
 * LinkedCard entries that may still be empty; unlike Image, it is not Serializable.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class  LinkedCards(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "responseStatus")
    val responseStatus : Boolean,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorCode")
    val errorCode : String?,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorDescription")
    val errorDescription : String?,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "linkedCards")
    val linkedCards : List<LinkedCard>
)
