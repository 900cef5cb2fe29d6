/*
 * Outermost Gson model; iss, iat, exp and jti have no SerializedName, so their JSON keys must
 * match the field names exactly.
 */
package com.bp.mobile.bpme.mbasslibrary.cardinal

import com.google.gson.annotations.SerializedName

data class ServerJwt(
    @JvmField var iss: String = "",
    @JvmField var iat: String = "",
    @JvmField var exp: String = "",
    @JvmField var jti: String = "",
    @SerializedName("ConsumerSessionId")
    @JvmField var consumerSessionId: String = "",
    @SerializedName("Payload")
    @JvmField var payload: Payload = Payload()
)
