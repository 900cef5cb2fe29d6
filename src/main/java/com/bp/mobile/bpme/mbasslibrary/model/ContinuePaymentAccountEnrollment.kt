/*
 * Mutable holder of a correlation id and enrollment data; equality is by identity, not content.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class ContinuePaymentAccountEnrollment (var paydiantCorrelationId: String, var additionalEnrollmentData: List<AdditionalData>)
