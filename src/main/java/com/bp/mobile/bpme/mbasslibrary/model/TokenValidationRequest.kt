/*
 * Request wrapper carrying one required, non-null validationJwt string.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class TokenValidationRequest(
    val validationJwt: String
)
