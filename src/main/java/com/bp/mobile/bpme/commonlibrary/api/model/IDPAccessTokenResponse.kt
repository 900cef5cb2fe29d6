/*
 * Holds an access-token reply as nullable strings and converts it into the app's BPmeAccessToken.
 * Each field's annotation carries a snake_case key such as "access_token" or "issued_at", which
 * need not match the Kotlin property name. Because the class implements TokenResponse, it can be
 * passed wherever that type is expected.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import common.TokenResponse
import o.UpdateProfileErrorResponse

/**
 * All eight fields default to null, so the class can be built with no arguments.
 */
data class IDPAccessTokenResponse(

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "access_token")
    var accessToken: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "signature")
    var signature: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "scope")
    var scope: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "id_token")
    var idToken: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "instance_url")
    var instanceUrl: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "id")
    var id: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "token_type")
    var token_type: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "issued_at")
    var issuedAt: String? = null

) : TokenResponse {

    /**
     * Copies every field into a new BPmeAccessToken with no checks, so nulls pass straight
     * through. Note that idToken lands in token and token_type lands in tokenType.
     */
    fun convertAccessTokenResponseToInternalClass(): BPmeAccessToken {
        return BPmeAccessToken(
            accessToken = this.accessToken,
            tokenType = this.token_type,
            token = this.idToken,
            signature = this.signature,
            scope = this.scope,
            instanceUrl = this.instanceUrl,
            id = this.id,
            issuedAt = this.issuedAt
        )
    }
}
