package com.bp.mobile.bpme.registrationlibrary.registerservice.registerresponse

/**
 * The identity service's answer to an IdPUser request (registration, passwordless code request): whether it was
 * taken, its message and the user it concerns.
 */
data class RegisterResponse(
    val success: Boolean = false,
    val message: String? = null,
    val userId: String? = null
) {
    /** The registered user's id, as the older register forms name it. */
    val regIdentifier: String?
        get() = userId
}
