/*
 * Sends consent updates as a list serialized under the "reqData" key; the list may be null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import com.google.gson.annotations.SerializedName

data class UpdateUserConsentRequest(
    @SerializedName("reqData")
    var consentRequestData: List<RequestDataUpdate>? = null
)
