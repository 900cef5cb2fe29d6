/*
 * Gson model for the Payment key; processorTransactionId defaults to null rather than an empty
 * string, unlike the other fields.
 */
package com.bp.mobile.bpme.mbasslibrary.cardinal

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("Type")
    val type: String = "",
    @SerializedName("ProcessorTransactionId")
    var processorTransactionId: String? = null,
    @SerializedName("ExtendedData")
    val extendedData: ExtendedData = ExtendedData()
)
