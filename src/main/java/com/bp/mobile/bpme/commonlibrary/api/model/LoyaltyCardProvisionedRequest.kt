/*
 * Wraps one LoyaltyCardRequestDetails; its tag "loyaltyCardProvisionedRequest" differs from the
 * property name loyaltyCardRequest.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class LoyaltyCardProvisionedRequest(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "loyaltyCardProvisionedRequest")
    val loyaltyCardRequest: LoyaltyCardRequestDetails
)
