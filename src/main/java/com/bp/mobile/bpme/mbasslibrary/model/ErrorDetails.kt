/*
 * Holds the same three non-null strings as CardErrors: code, title and source.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class ErrorDetails(
    val code: String,
    val title: String,
    val source: String
)
