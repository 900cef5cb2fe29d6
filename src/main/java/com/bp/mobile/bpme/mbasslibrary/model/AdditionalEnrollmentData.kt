package com.bp.mobile.bpme.mbasslibrary.model

/**
 * Immutable, non-null counterpart to AdditionalData, with no defaults.
 */
data class AdditionalEnrollmentData(
    val key: String,
    val value: String
)
