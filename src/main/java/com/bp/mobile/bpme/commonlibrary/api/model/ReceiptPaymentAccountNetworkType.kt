/*
 * Mutable payment network pair; its URI and name both default to empty strings.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

class ReceiptPaymentAccountNetworkType(
    var paymentAccountNetworkTypeUri: String = "",
    var paymentAccountNetworkTypeName: String =""
)
