/*
 * Result of one contact update: statusCode is a non-null Int, while message and sessionId default
 * to null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model.cip

import com.google.gson.annotations.SerializedName

data class CIPCustomerIdentityResponseBody(
    @SerializedName(value = "statusCode") val statusCode: Int,
    @SerializedName(value = "message") val message: String? = null,
    @SerializedName(value = "sessionId") val sessionId: String? = null)
