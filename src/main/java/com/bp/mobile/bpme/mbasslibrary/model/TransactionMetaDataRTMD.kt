/*
 * Immutable pairing of an acceptance location with a list of supported payment tenders.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class TransactionMetaDataRTMD(
    val acceptanceLocation: AcceptanceLocationRTMD,
    val supportedPaymentTenders: List<SupportedPaymentTendersRTMD>
)
