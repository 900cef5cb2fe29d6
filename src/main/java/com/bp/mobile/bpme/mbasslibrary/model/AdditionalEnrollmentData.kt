package com.bp.mobile.bpme.mbasslibrary.model

/**
 * Non-null counterpart to AdditionalData; o/MultiChoiceQuestionKt.java reads it field by field.
 */
data class AdditionalEnrollmentData(
    @JvmField var key: String = "",
    @JvmField var value: String = ""
)
