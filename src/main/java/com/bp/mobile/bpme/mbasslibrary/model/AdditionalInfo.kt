/*
 * Immutable key/value pair, plus shared key names and values for building its entries. Constants
 * ending in _VALUE or _SUCCESS are values to pair with the key declared just before them, not keys
 * themselves.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AdditionalInfo(val key: String, val value: String) {
    companion object {
        const val CURRENCY_CODE = "CURRENCY_CODE"
        const val CHANNEL = "CHANNEL"
        const val CHANNEL_VALUE = "sdk"
        const val ACS_URL = "ACS_URL"
        const val STATUS_REASON = "STATUS_REASON"
        const val PARES_STATUS = "PARES_STATUS"
        const val PARES_STATUS_SUCCESS = "Y"
        const val ECI_FLAG = "ECI_FLAG"
        const val THREEDS_VERSION = "THREE_DS_VERSION"
        const val AMOUNT = "AMOUNT"
        const val ALTERNATE_ID = "ALTERNATE_ID"
        const val ENROLLED = "ENROLLED"
        const val ENROLLED_SUCCESS = "Y"
        const val PAYLOAD = "PAYLOAD"
        const val TRANSACTION_ID = "TRANSACTION_ID"
        const val SIGNATURE_VERIFICATION = "SIGNATURE_VERIFICATION"
        /**
         * Pairs with SIGNATURE_VERIFICATION despite the differing name; all three success flags
         * are the same "Y".
         */
        const val SIGNATURE_STATUS_SUCCESS = "Y"
        const val PAYMENT_METHOD_NONCE = "PAYMENT_METHOD_NONCE"
        const val XID = "XID"
        const val THREE_DS_SERVER_TRANSACTION_ID = "THREE_DS_SERVER_TRANSACTION_ID"
        const val DF_REFERENCE_ID = "DF_REFERENCE_ID"
        /**
         * The key string starts with a digit, so it does not match the constant's name.
         */
        const val ThreeDS2_REQUEST_TYPE = "3DS2_REQUEST_TYPE"
        const val ThreeDS2_REQUEST_TYPE_VALUE = "PROVISIONING"
        const val LOYALTY_MAX_AMOUNT_KEY = "LOYALTY_MAX_AMOUNT"
        const val LOYALTY_TYPE_KEY = "LOYALTY_TYPE"
        const val LOYALTY_TYPE_VALUE = "POINTS"
        const val UCAFINDICATOR = "UCAFINDICATOR"
        const val CAVV = "CAVV"
    }
}
