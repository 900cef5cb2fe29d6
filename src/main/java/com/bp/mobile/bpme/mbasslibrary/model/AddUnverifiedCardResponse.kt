/*
 * Response wrapping one customer-card add response, with no other fields.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AddUnverifiedCardResponse(
    val addCustomerCardResponse: AddCustomerCardResponse,
)
