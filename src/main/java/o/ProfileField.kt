/*
 * Enumerates ten profile fields, from first name to birth date.
 */
package o

enum class ProfileField {
    FIRST_NAME,
    LAST_NAME,
    PHONE_PREFIX,
    PHONE_NUMBER,
    EMAIL,
    ADDRESS,
    CITY,
    POSTCODE,
    COUNTRY,
    BIRTH_DATE,
}
