/*
 * Nests phone verification details under reqData, the same wrapper shape RequestData uses.
 */
package com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest

class VerifyPhoneNumberBody(
    val reqData: VerifyPhoneNumberBodyDetails
)
