/*
 * Nests a RegisterRequest under a reqData key, giving the registration payload its outer shape.
 */
package com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest

data class RequestData(
    val reqData: RegisterRequest
)
