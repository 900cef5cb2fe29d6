/*
 * Wraps one LoyaltyCardRemovalResponseDetails under the key loyaltyCardRemovalResponse, so the
 * status and error fields sit one level down.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class LoyaltyCardRemovalResponse(
        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "loyaltyCardRemovalResponse")
        val loyaltyCardRemovalResponse: LoyaltyCardRemovalResponseDetails)
