/*
 * Names ten personal detail fields, from title through post code.
 */
package o;

public enum PersonalField {
    TITLE,
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    BIRTH_DATE,
    PHONE_NUMBER,
    HOUSE_NUMBER,
    TOWN,
    ADDRESS_LINE,
    POST_CODE
}
