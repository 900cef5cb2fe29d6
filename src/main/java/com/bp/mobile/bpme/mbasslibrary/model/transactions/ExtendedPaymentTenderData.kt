package com.bp.mobile.bpme.mbasslibrary.model.transactions

// When providing this information in the request use below structure.
data class ExtendedPaymentTenderData(
    val key: String,
    val value: String
)
