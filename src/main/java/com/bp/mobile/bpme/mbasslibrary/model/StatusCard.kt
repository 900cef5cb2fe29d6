/*
 * Card status model pairing a code and description with its card errors.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class StatusCard(
    val statusCode: String,
    val statusDescription: String,
    val errors : List<CardErrors>
)
