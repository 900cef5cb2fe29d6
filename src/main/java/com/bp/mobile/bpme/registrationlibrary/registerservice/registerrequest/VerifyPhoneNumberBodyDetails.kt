/*
 * Holds a verification method and code; by default the method is the SMS value and the code is
 * empty.
 */
package com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest

import verification.VerificationMethod

data class VerifyPhoneNumberBodyDetails @JvmOverloads constructor(
    val method: String = VerificationMethod.SMS.value,
    val code: String = ""
)
