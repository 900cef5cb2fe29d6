/*
 * Names an unsupported payment method type, with optional site IDs and a global flag. Every field
 * is mutable and may be null, and the class is Serializable.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UnsupportedPaymentMethod(
    @SerializedName("unsupportedPaymentMethodType")
    var unsupportedPaymentMethodType: String? = null,

    @SerializedName("siteIDs")
    var siteIDs: List<String?>? = null,

    @SerializedName("global")
    var global: Boolean? = null

) : Serializable
