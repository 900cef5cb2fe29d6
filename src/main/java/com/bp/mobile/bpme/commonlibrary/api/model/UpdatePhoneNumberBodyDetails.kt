/*
 * Holds the phone-number update details. @JvmOverloads gives Java callers constructors that fill
 * any omitted trailing fields with defaults: the SMS method and empty strings.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class UpdatePhoneNumberBodyDetails @JvmOverloads constructor(
    val method: String = OtpMethod.SMS.value,
    val phoneCountryCode: String = "",
    val phoneNumber: String = ""
)
