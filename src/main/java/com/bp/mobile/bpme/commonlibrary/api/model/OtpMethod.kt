package com.bp.mobile.bpme.commonlibrary.api.model

/** How a one-time code reaches the user when a phone number is updated; [value] is what the service reads. */
enum class OtpMethod(val value: String) {
    SMS("sms"),
    EMAIL("email")
}
