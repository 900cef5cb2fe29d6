/*
 * Pairs a string key with a nullable value. The companion constants give the expected key strings,
 * each spelled the same as its constant name, such as FIRST_NAME or KOUNT_SESSION_ID.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class AdditionalData(

        val key: String,

        val value: String?
) {

    /**
     * Keys are plain strings, so the constructor also accepts keys outside this list. Value may be
     * null even for a listed key.
     */
    companion object {
        const val FIRST_NAME = "FIRST_NAME"
        const val LAST_NAME = "LAST_NAME"
        const val ADDRESS_LINE1 = "ADDRESS_LINE1"
        const val CITY = "CITY"
        const val STATE = "STATE"
        const val ZIP_CODE = "ZIP_CODE"
        const val COUNTRY = "COUNTRY"
        const val BILLING_EMAIL = "BILLING_EMAIL"
        const val BILLING_PHONE = "BILLING_PHONE"
        const val EXPIRY_DATE = "EXPIRY_DATE"
        const val EXPOSED_IIN = "EXPOSED_IIN"
        const val MASKED_CARD_NUMBER = "MASKED_CARD_NUMBER"
        const val LOYALTY_NUMBER = "LOYALTY_NUMBER"
        const val NICK_NAME = "NICK_NAME"
        const val PIN_TYPE = "PIN_TYPE"
        const val IMAGE_PATH = "IMAGE_PATH"
        const val UNIQUE_CARD_ID = "UNIQUE_CARD_ID"
        const val MANAGEMENT_INFO = "MANAGEMENT_INFO"
        const val LOYALTY_CARD_NUMBER = "LOYALTY_CARD_NUMBER"
        const val KOUNT_SESSION_ID = "KOUNT_SESSION_ID"
        const val ALTERNATE_ID = "ALTERNATE_ID"
    }
}
