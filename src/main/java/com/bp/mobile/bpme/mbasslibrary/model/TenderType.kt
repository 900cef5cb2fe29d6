/*
 * Mutable wrapper whose only field is a reassignable TenderTypeDetails value.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class TenderType(
    var tenderType: TenderTypeDetails
)
