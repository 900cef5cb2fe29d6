/*
 * Holds one mutable key-value pair of PayPal account data; the companion constants supply the key
 * names.
 */
package com.bp.mobile.bpme.mbasslibrary.model

/**
 * PayPalAccountDetails class to represent a PayPalAccountDetails key-value object with key constants
 *
 */
class PayPalAccountDetails(
        var key: String,
        var value: String
) {

    companion object {
        const val PAYMENT_METHOD_NONCE = "PAYMENT_METHOD_NONCE"
        const val DEVICE_DATA = "DEVICE_DATA"
        const val POSTAL_CODE = "POSTAL_CODE"
        const val EMAIL_ADDRESS = "EMAIL_ADDRESS"
        const val IS_AAC_SUPPORTED = "IS_AAC_SUPPORTED"
        const val NICK_NAME = "NICK_NAME"
        /**
         * Unlike the other constants, this is a value, not a key name.
         */
        const val NICK_NAME_VALUE = "PayPal"
    }

}
