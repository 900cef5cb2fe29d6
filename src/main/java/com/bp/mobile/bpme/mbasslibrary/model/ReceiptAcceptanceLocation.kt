/*
 * Receipt location where address1, city and name are required and storeCode and zipCode are
 * nullable.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ReceiptAcceptanceLocation(
    val address1: String,
    val city: String,
    val name: String,
    val storeCode: String?,
    val zipCode: String?
)
