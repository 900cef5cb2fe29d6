package com.bp.mobile.bpme.mbasslibrary.cardinal

import o.SerializedName

/**
 * errorNumber is typed Int, while the other scalar fields are strings.
 */
data class Payload(
    @SerializedName("Validated")
    val validated: String,
    @SerializedName("ActionCode")
    val actionCode: String,
    @SerializedName("ErrorNumber")
    val errorNumber: Int,
    @SerializedName("ErrorDescription")
    val errorDescription: String,
    @SerializedName("Payment")
    val payment: Payment
)
