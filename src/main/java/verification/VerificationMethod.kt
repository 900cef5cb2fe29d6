package verification

/** How a verification code reaches the user; [value] is what the identity service reads. */
enum class VerificationMethod(val value: String) {
    SMS("sms"),
    EMAIL("email")
}
