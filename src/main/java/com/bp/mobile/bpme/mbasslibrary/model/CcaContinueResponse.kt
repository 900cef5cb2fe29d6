/*
 * Pairs a 3DS action code with a server JWT that may be null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class CcaContinueResponse(
    val actionCode: ActionCode3DS,
    val serverJWT: String?
)
