/*
 * Immutable value pairing two partner URIs with a list of AdditionalInfo entries.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AdditionalProcessInfo(
    val partnerUri: String,
    val acceptancePartnerUri: String,
    val additionalInformation: List<AdditionalInfo>
)
