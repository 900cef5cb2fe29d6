/*
 * Gson model for the Payload key of ServerJwt, holding the validation outcome, error details and
 * the nested Payment.
 */
package com.bp.mobile.bpme.mbasslibrary.cardinal

import com.google.gson.annotations.SerializedName

/**
 * errorNumber stays 0 when its key is absent.
 */
data class Payload(
    @SerializedName("Validated")
    @JvmField var validated: String = "",
    @SerializedName("ActionCode")
    @JvmField var actionCode: String = "",
    @SerializedName("ErrorNumber")
    @JvmField var errorNumber: Int = 0,
    @SerializedName("ErrorDescription")
    @JvmField var errorDescription: String = "",
    @SerializedName("Payment")
    @JvmField var payment: Payment = Payment()
)
