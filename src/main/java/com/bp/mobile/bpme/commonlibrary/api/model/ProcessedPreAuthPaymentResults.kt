/*
 * Holds a nullable currency code whose default is empty, not null.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class ProcessedPreAuthPaymentResults (
    var currencyCode: String? = ""
)
