/*
 * Serializable wrapper around an optional list of UnsupportedPaymentMethod entries; the list stays
 * null until set, so readers must handle null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import java.io.Serializable
import o.UpdateProfileErrorResponse

data class LDUnsupportedPaymentMethodsResponse(

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "unsupportedPaymentMethods")
    var unsupportedPaymentMethods: List<UnsupportedPaymentMethod>? = null

):Serializable
