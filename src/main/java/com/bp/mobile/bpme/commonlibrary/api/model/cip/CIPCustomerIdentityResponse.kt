/*
 * Gson-mapped reply to contact changes; the phone and email results are each nullable, so either
 * may be missing.
 */
package com.bp.mobile.bpme.commonlibrary.api.model.cip

import com.google.gson.annotations.SerializedName

data class CIPCustomerIdentityResponse(
    @SerializedName(value = "phoneNumberUpdate") val phoneNumberUpdate: CIPCustomerIdentityResponseBody?,
    @SerializedName(value = "emailUpdate") val emailUpdate: CIPCustomerIdentityResponseBody?
)
