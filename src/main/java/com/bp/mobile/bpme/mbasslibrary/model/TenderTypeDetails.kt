package com.bp.mobile.bpme.mbasslibrary.model

/**
 * Only networkTypeUri is non-null; the other names and account URI may be absent.
 */
data class TenderTypeDetails(
    val accountTypeName: String?,
    val accountTypeUri: String?,
    val networkTypeName:String?,
    val networkTypeUri: String,
    val splitPaymentEnabled: Boolean
)
