/*
 * Gson model for the innermost part of the response, reached through ServerJwt, then Payload, then
 * Payment.
 */
package com.bp.mobile.bpme.mbasslibrary.cardinal

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep their defaults; PAResStatus and PARES_STATUS are separate keys bound to separate
 * fields.
 */
data class ExtendedData(
    @SerializedName("ThreeDSVersion")
    @JvmField var threeDsVersion: String = "",
    @SerializedName("CAVV")
    @JvmField var cavv: String = "",
    @SerializedName("ECIFlag")
    @JvmField var eciFlag: String = "",
    @SerializedName("XID")
    @JvmField var xid: String = "",
    @SerializedName("UCAFIndicator")
    @JvmField var ucafIndicator: String = "",
    @SerializedName("PAResStatus")
    @JvmField var pAResStatus: String = "",
    @SerializedName("SignatureVerification")
    @JvmField var signatureVerification: String = "",
    @SerializedName("PARES_STATUS")
    @JvmField var paresStatus: String = "",
    @SerializedName("ENROLLED")
    @JvmField var enrolled: String? = "",
    @SerializedName("STATUS_REASON")
    @JvmField var statusReason: String = ""
)
