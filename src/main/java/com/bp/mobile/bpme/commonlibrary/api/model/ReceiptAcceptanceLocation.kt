/*
 * Mutable receipt location holder: city and name cannot be null, while address, store code and zip
 * can.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

class ReceiptAcceptanceLocation(
    var address1: String? = "",
    var city: String = "",
    var name: String = "",
    var storeCode: String? = "",
    var zipCode: String? = ""
)
