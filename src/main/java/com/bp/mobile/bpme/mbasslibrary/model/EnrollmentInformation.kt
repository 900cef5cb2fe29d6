/*
 * Immutable value carrying an enrollment state string, a correlation id and additional enrollment
 * data.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class EnrollmentInformation(
    val enrollmentState: String,
    val paydiantCorrelationId: String,
    val additionalEnrollmentData: List<AdditionalEnrollmentData>
)
