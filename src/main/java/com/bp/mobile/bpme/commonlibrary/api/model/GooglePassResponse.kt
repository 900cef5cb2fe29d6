package com.bp.mobile.bpme.commonlibrary.api.model

/**
 * [GooglePassResponse] response for fetching google pass
 */
data class GooglePassResponse(
    val link: String,
    val jwtExpiration: Long
)
