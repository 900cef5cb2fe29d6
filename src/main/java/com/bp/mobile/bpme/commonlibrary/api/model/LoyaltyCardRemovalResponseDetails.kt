/*
 * Holds a removal result: a required Boolean responseStatus plus an optional errorCode and
 * errorDescription.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

/**
 * Both error fields default to null, so a result can be built from responseStatus alone. Each key
 * string matches its property name.
 */
data class LoyaltyCardRemovalResponseDetails(

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "responseStatus")
        val responseStatus: Boolean,

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorCode")
        val errorCode: String? = null,

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorDescription")
        val errorDescription: String? = null)
