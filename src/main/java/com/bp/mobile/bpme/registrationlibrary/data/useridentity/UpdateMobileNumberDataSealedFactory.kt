/*
 * Builds the payload for changing a user's email or mobile number; a non-empty email takes
 * priority, otherwise the phone number is joined to its country code.
 */
package com.bp.mobile.bpme.registrationlibrary.data.useridentity

object UpdateMobileNumberDataSealedFactory {
    fun getUpdateMobileNumberDataSealed(
        email: String,
        phoneNumber: String,
        countryCode: String,
        language: String,
    ): UpdateEmailOrMobileNumberDataSealed {
        // Both branches produce the CIP variant, and each sets only one field, leaving the others
        // null.
        return if (email.isNotEmpty()) {
            UpdateEmailOrMobileNumberDataSealed.UpdateEmailOrMobileNumberRequestCIP(
                email = email,
            )
        } else {
            // Only spaces are removed, so country code "+44" and phone "7700 900 123" give
            // "+447700900123"; other separators stay.
            val phoneNumberWithoutFormat = phoneNumber.replace(" ", "")
            val number = StringBuilder().apply {
                append(countryCode)
                append(phoneNumberWithoutFormat)
            }.toString()
            UpdateEmailOrMobileNumberDataSealed.UpdateEmailOrMobileNumberRequestCIP(
                phoneNumber = number,
            )
        }
    }
}
