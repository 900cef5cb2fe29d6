/*
 * Holds an optional tender type, null by default and reassignable.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class PaymentInstrument(
    var tenderType: TenderType? = null
)
