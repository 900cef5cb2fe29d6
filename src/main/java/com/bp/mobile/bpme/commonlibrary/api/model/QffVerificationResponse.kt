/*
 * Holds five non-null strings: access and refresh tokens, an expiry for each, and a user id.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

/**
 * Expiry fields are Strings, so arithmetic needs parsing first; each tag is its field name in
 * snake_case.
 */
data class QffVerificationResponse(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "access_token")
    var accessToken : String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "expires_in")
    var expiresIn : String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "refresh_token")
    var refreshToken : String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "refresh_token_expires_in")
    var refreshTokenExpiresIn : String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "user_id")
    var userId : String
)
