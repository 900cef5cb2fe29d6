/*
 * Immutable holder of a status code and description, with a nullable error.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class StatusResponse(
    val statusCode: String,
    val statusDescription: String,
    val error: Error?
)
