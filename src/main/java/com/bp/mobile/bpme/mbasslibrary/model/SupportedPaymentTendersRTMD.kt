/*
 * Mutable wrapper holding one tender type that can be reassigned after construction.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class SupportedPaymentTendersRTMD(
    var tenderType: TenderTypeRTMD
)
