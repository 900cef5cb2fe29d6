/*
 * Immutable key/value pair for extra receipt data; the companion holds the known key strings.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

class ReceiptAdditionalData(
    val key: String,

    val value: String
) {
    /**
     * Each constant's string equals its own name, so the key field can be matched against these
     * constants; the key property still accepts any String.
     */
    companion object {
        // key values:
        const val WASH_CODE_EXPIRATION_DATE = "WASH_CODE_EXPIRATION_DATE"
        const val FUEL_UNITS_PUMPED = "FUEL_UNITS_PUMPED"
        const val WASH_CODE = "WASH_CODE"
        const val FUEL_UNIT_PRICE = "FUEL_UNIT_PRICE"
        const val POS_TRANS_NUMBER = "POS_TRANS_NUMBER"
        const val RECEIPT_TEXT = "RECEIPT_TEXT"
        const val FUEL_GRADE_DESCRIPTION = "FUEL_GRADE_DESCRIPTION"
        const val WASH_SITE_DESCRIPTION = "WASH_SITE_DESCRIPTION"
        const val WASH_SITE_ADDITIONAL_DATA_VALUE_WASH_SITE_ITEM_PRICE =
            "WASH_SITE_ADDITIONAL_DATA_VALUE_WASH_SITE_ITEM_PRICE"
        const val FUEL_RECEIPT_ADDITIONAL_DATA_VALUE_1 = "FUEL_RECEIPT_ADDITIONAL_DATA_VALUE_1"
        const val FUEL_AMOUNT = "FUEL_AMOUNT"
        const val CAR_WASH_AMOUNT = "CAR_WASH_AMOUNT"
    }
}
