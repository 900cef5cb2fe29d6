/*
 * Wraps exactly one non-null ReceiptAcceptanceLocation for the receipt's acceptance partner.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ReceiptAcceptancePartner(
    val acceptanceLocation: ReceiptAcceptanceLocation
)
