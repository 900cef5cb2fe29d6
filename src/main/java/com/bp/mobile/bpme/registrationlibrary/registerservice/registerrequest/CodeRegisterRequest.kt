/*
 * Request body for registering with a code, carrying the phone parts, registration identifier,
 * return app, optional consents and app list.
 */
package com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest

import com.bp.mobile.bpme.commonlibrary.api.model.ConsentRequestData

data class CodeRegisterRequest(
    val code: String,
    val mobileRegistration: Boolean = true,
    val phoneCountryCode: String,
    val phoneNumber: String,
    val regIdentifier: String,
    val returnApp: String,
    val consents: List<ConsentRequestData>? = null,
    val apps: List<String>,
)
