/*
 * Holds the tender type of a payment instrument as its single required field.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class PaymentInstrumentRTMD(
        val tenderType: TenderTypeRTMD
)
