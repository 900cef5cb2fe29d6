/*
 * Wraps one non-null LoyaltyCardProvisionedResponseDetails under a tag that matches its property
 * name.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class LoyaltyCardProvisionedResponse(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "loyaltyCardProvisionedResponse")
    val loyaltyCardProvisionedResponse: LoyaltyCardProvisionedResponseDetails
)
