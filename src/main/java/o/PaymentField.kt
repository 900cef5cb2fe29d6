/*
 * Lists payment form fields, each carrying the code string used for it. codes() returns those
 * strings in declaration order.
 */
package o

/**
 * The value field is mutable and public, so any reassignment shows up in later codes() results.
 */
enum class PaymentField(@JvmField var value: String) {
    CARDNUMBER("CARD_NUMBER"),
    SECURITYCODE("SECURITY_CODE"),
    NICKNAME("NICK_NAME"),
    ZIPCODE("ZIP_CODE"),
    EXPIRYDATE("EXPIRY_DATE"),
    HOLDERNAME("HOLDER_NAME"),
    /**
     * Codes need not match constant names; ACCOUNTNUMBER maps to ACCT_NBR.
     */
    ACCOUNTNUMBER("ACCT_NBR"),
    FIRSTNAME("FIRST_NAME"),
    LASTNAME("LAST_NAME"),
    ADDRESSLINE1("ADDRESS_LINE1"),
    CITY("CITY"),
    COUNTRY("COUNTRY"),
    MOBILEPHONE("BILLING_PHONE"),
    EMAIL("BILLING_EMAIL"),
    PAYMENTMETHODNONCE("PAYMENT_METHOD_NONCE"),
    USER_ID("USER_ID"),
    DEVICE_ID("DEVICE_ID"),
    WALLET_CUSTOM_DATA("WALLET_CUSTOM_DATA");

    companion object {
        @JvmStatic
        fun codes() = values().map { it.value }
    }
}
