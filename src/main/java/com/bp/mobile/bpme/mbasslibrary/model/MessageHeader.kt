/*
 * Groups a message's partner, message, version and environment identifiers as plain strings.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class MessageHeader(
    val partnerId: String,
    val messageId: String,
    val versionId: String,
    val environmentId: String
)
