/*
 * PayPal account request; the network type defaults to PAY_PAL_NETWORK_TYPE but accepts null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class AddPayPalRequest(
    var account: List<PayPalAccountDetails>,
    val networkType: String? = NetworkTypes.PAY_PAL_NETWORK_TYPE.value
)
