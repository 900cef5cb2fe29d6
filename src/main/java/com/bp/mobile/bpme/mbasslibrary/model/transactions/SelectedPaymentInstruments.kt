package com.bp.mobile.bpme.mbasslibrary.model.transactions

// When providing this information in the request use below structure.
data class SelectedPaymentInstruments(
    val paymentAccountUri: String,
    val tenderType: TenderType,
    val additionalData: List<AdditionalData>,
    val extendedPaymentTenderData: List<ExtendedPaymentTenderData>
)
