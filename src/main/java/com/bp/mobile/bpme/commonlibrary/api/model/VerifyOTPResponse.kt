package com.bp.mobile.bpme.commonlibrary.api.model

import json.JsonName

/**
 * Every field is nullable and defaults to null; the JSON key "suggested-action" is hyphenated,
 * unlike its property.
 */
data class VerifyOTPResponse(
    @JsonName(value = "errorStatus")
    val errorStatus: String? = null,
    @JsonName(value = "errorDescription")
    val errorDescription: String? = null,
    @JsonName(value = "transactionId")
    val transactionId: String? = null,
    @JsonName(value = "correlationId")
    val correlationId: String? = null,
    @JsonName(value = "suggested-action")
    val suggestedAction: String? = null,
    @JsonName(value = "sessionId")
    val sessionId: String? = null
)
