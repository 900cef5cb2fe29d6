package com.bp.mobile.bpme.commonlibrary.api.model

import com.google.gson.annotations.SerializedName

/**
 * The one-time password the user typed, sent to verify a phone number (written from its callers:
 * `o/UserRepository.kt`'s `verifyPhone` and the identity repositories, which read only
 * `onetimePassword`). Null when nothing was entered.
 */
data class VerifyOTPRequest(
    @SerializedName(value = "onetimePassword")
    val onetimePassword: String? = null
)
