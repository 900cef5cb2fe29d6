/*
 * Sealed set of payloads for updating a user's contact details: one variant has optional email,
 * phone and language, the other has mandatory number, country code and method.
 */
package com.bp.mobile.bpme.registrationlibrary.data.useridentity

sealed class UpdateEmailOrMobileNumberDataSealed {
    data class UpdateEmailOrMobileNumberRequestCIP(
        val email: String? = null,
        val phoneNumber: String? = null,
        val language: String? = null,
    ) : UpdateEmailOrMobileNumberDataSealed()

    data class UpdateMobileNumberRequestSalesforce(
        val number: String,
        val countryCode: String,
        val method: String,
    ) : UpdateEmailOrMobileNumberDataSealed()
}
