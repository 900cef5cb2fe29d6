/*
 * Carries an access token and its token type as non-null strings, and each field has an
 * UpdateProfileErrorResponse annotation, with values "access_token" and "token_type".
 */
package com.bp.mobile.bpme.mbasslibrary.model

import o.UpdateProfileErrorResponse

data class Generate3DSTokenResponse(@field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "access_token") val accessToken: String,
                                    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "token_type") val tokenType: String
)
