/*
 * Gson-read redemption result: errorCode and errorDescription are nullable, while responseStatus
 * is declared as a non-null Boolean.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import com.google.gson.annotations.SerializedName

data class RedemptionResponse(
    @SerializedName("errorCode")
    val errorCode: String?,
    @SerializedName("errorDescription")
    val errorDescription: String?,
    @SerializedName("responseStatus")
    val responseStatus: Boolean,
)
