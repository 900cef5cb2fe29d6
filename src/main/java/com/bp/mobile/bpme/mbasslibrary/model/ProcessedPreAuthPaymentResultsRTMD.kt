/*
 * Holds a nullable, reassignable currency code whose default is empty, not null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ProcessedPreAuthPaymentResultsRTMD(
    var currencyCode : String? = ""
)
