package com.bp.mobile.bpme.mbasslibrary.model.transactions

// When providing this information in the request use below structure.
data class TenderType(
    val accountTypeURI: String?,
    val networkTypeURI: String?
)
