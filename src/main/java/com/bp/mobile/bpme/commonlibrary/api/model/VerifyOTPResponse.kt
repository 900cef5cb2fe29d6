/*
 * Holds the reply to an OTP verification as nullable strings that Gson fills from JSON, so any key
 * missing from the payload leaves its field null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "suggested-action" is hyphenated and is mapped onto the camel-case property
 * suggestedAction.
 */
data class VerifyOTPResponse(
    @SerializedName(value = "errorStatus")
    val errorStatus: String? = null,
    @SerializedName(value = "errorDescription")
    val errorDescription: String? = null,
    @SerializedName(value = "transactionId")
    val transactionId: String? = null,
    @SerializedName(value = "correlationId")
    val correlationId: String? = null,
    @SerializedName(value = "suggested-action")
    val suggestedAction: String? = null,
    @SerializedName(value = "sessionId")
    val sessionId: String? = null
)
