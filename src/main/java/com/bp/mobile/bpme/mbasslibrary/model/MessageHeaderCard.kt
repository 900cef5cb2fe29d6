/*
 * Holds the same four identifier strings as MessageHeader, as a separate type.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class MessageHeaderCard(
    val partnerId: String,
    val messageId: String,
    val versionId: String,
    val environmentId: String
)
