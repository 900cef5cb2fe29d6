/*
 * Wraps a single LoyaltyCardRequestDetails under the key loyaltyCardRemovalRequest and adds no
 * other fields.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class LoyaltyCardRemovalRequest(

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "loyaltyCardRemovalRequest")
        val loyaltyCardRemovalRequest: LoyaltyCardRequestDetails
)
