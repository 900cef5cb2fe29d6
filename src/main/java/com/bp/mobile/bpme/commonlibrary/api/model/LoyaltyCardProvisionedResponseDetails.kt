/*
 * Carries a result made of a required Boolean responseStatus, a nullable enrolledPartner, and an
 * optional errorCode and errorDescription.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

/**
 * Each field is tagged with a key string equal to its property name. errorCode and
 * errorDescription default to null, so callers can build a result without them.
 */
data class LoyaltyCardProvisionedResponseDetails(
        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "responseStatus") val responseStatus: Boolean,
        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "enrolledPartner") val enrolledPartner: String?,
        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorCode") val errorCode: String? = null,
        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorDescription") val errorDescription: String? = null)
