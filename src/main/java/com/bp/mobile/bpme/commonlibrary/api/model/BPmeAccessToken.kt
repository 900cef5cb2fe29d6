/*
 * Holds one token set in mutable properties, typing its scope as ForgeRock's AccessToken.Scope and
 * its session as ForgeRock's SSOToken, alongside plain string fields.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import java.util.Date

import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.SSOToken

/**
 * Every property has a default, so an empty instance can be filled field by field; nothing keeps
 * expiresIn and expiration consistent.
 */
data class BPmeAccessToken(
    var accessToken: String? = null,
    var tokenType: String? = null,
    var idToken: String? = null,
    var expiresIn: Long = 0L,
    var refreshToken: String? = null,
    var cipScope: AccessToken.Scope? = null,
    var expiration: Date? = null,
    var sessionToken: SSOToken? = null,
    var persisted: Boolean = false,
    var signature: String? = null,
    var salesforceScope: String? = null,
    var instanceUrl: String? = null,
    var id: String? = null,
    var issuedAt: String? = null
)
