package com.bp.mobile.bpme.commonlibrary.api.model

/** A payment instrument as the app's screens keep it (the wallet's PaymentInstruments, mapToPaymentInstrumentsDetails). */
class PaymentInstrumentsDetails {
    var accountUri: String = ""
    var paymentAccountTypeUri: String? = null
    var paymentNetworkTypeUri: String = ""
    var additionalData: List<AdditionalData>? = null
}
