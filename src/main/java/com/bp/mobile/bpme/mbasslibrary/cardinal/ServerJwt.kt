package com.bp.mobile.bpme.mbasslibrary.cardinal

import o.SerializedName

/**
 * Unannotated claims use their property names as keys; iat and exp are strings.
 */
data class ServerJwt(
    val iss: String,
    val iat: String,
    val exp: String,
    val jti: String,
    @SerializedName("ConsumerSessionId")
    val consumerSessionId: String,
    @SerializedName("Payload")
    val payload: Payload
)
