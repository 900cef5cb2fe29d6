/*
 * Has the same two fields and annotations as Generate3DSTokenResponse, a non-null access token and
 * token type, here for Braintree.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import o.UpdateProfileErrorResponse

data class GenerateBraintreeTokenResponse(
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "access_token") val accessToken: String,
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "token_type") val tokenType: String
)
