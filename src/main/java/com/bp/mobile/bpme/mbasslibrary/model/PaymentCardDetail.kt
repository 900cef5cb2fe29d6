/*
 * Stores one named piece of card data as a key and value pair; the companion constants give the
 * key strings this pair can carry.
 */
package com.bp.mobile.bpme.mbasslibrary.model

/**
 * key: name of data; value: value of data
 */

class PaymentCardDetail {
    /**
     * Both fields are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var key: String
    lateinit var value: String

    companion object {
        const val ADDRESS_LINE1 = "ADDRESS_LINE1"
        const val CITY = "CITY"
        const val COUNTRY = "COUNTRY"
        const val ZIP_CODE = "ZIP_CODE"
        const val FIRST_NAME = "FIRST_NAME"
        const val LAST_NAME = "LAST_NAME"
        const val NICK_NAME = "NICK_NAME"
        const val BILLING_EMAIL = "BILLING_EMAIL"
        const val BILLING_PHONE = "BILLING_PHONE"
        const val EXPIRY_DATE = "EXPIRY_DATE"
    }
}
