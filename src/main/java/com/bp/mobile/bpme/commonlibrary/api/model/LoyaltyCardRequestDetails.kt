/*
 * Pairs a non-null sfID and loyaltyId and is wrapped by LoyaltyCardRemovalRequest. The property
 * sfID carries the key string sfId, which differs in letter case.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class LoyaltyCardRequestDetails(

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "sfId")
        val sfID: String,

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "loyaltyId")
        val loyaltyId: String)
