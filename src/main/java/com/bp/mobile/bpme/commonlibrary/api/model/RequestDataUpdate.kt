/*
 * Mutable consent update payload where only consentId is required; every other field defaults to
 * null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import com.google.gson.annotations.SerializedName

data class RequestDataUpdate(
    var consentId: String,
    var consentType: String? = null,
    var accepted: Boolean? = null,
    var version: String? = null,
    @SerializedName("channel")
    var channelList: List<String>? = null,
)
