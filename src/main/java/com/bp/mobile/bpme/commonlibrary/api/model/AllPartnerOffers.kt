/*
 * Holds an error code and description, a status flag, a transaction id and an offer list. Every
 * property is nullable. All but status default to null, so the constructor needs status, even if
 * it is null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class AllPartnerOffers(
        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorCode")
        var errorCode: String? = null,

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorDescription")
        var errorDescription: String? = null,

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "responseStatus")
        var status: Boolean?,

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "transactionId")
        var transactionId: String? = null,

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "offers")
        var listOfAllPartnerOffers: List<AllPartnerOffer>? = null
)
