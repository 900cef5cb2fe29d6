/*
 * Request holding account data and a network type, where reading either before it is assigned
 * throws.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class AddCreditCardRequest {
    lateinit var account: List<AdditionalData>
    lateinit var networkType: String
}
