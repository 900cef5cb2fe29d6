/*
 * Sealed failure outcomes of Result; each carries a numeric code so callers can branch on both
 * error kind and status.
 */
package com.bp.mobile.bpme.mbasslibrary.model

sealed class ResponseError(open val code: Int) : Result() {

    data class HttpError(override val code: Int, val message: String, val errorResponse: ErrorResponse? = null) :
        ResponseError(code)

    data class SSLException(override val code: Int, val message: String, val errorResponse: ErrorResponse? = null) :
        ResponseError(code)

    /**
     * Here errorNumber becomes the inherited code, as in CCAContinueError.
     */
    data class CardinalInitialisedError(
        val errorNumber: Int,
        val errorDescription: String
    ) : ResponseError(errorNumber)

    data class CCAContinueError(
        val errorNumber: Int,
        val errorDescription: String
    ) : ResponseError(errorNumber)
}
