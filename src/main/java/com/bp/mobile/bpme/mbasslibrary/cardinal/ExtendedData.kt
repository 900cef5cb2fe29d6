package com.bp.mobile.bpme.mbasslibrary.cardinal

import o.SerializedName

/**
 * The last three fields are mutable and default to empty strings, so callers may omit them; only
 * enrolled also accepts null.
 */
data class ExtendedData(
    @SerializedName("ThreeDSVersion")
    val threeDsVersion: String,
    @SerializedName("CAVV")
    val cavv: String,
    @SerializedName("ECIFlag")
    val eciFlag: String,
    @SerializedName("XID")
    val xid: String,
    @SerializedName("UCAFIndicator")
    val ucafIndicator: String,
    @SerializedName("PAResStatus")
    val pAResStatus: String,
    @SerializedName("SignatureVerification")
    val signatureVerification: String,
    @SerializedName("PARES_STATUS")
    var paresStatus: String = "",
    @SerializedName("ENROLLED")
    var enrolled: String? = "",
    @SerializedName("STATUS_REASON")
    var statusReason: String = ""
)
