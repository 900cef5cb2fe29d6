/*
 * Immutable tender type whose three string fields are all required and non-null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class TenderTypeRTMD(
    val accountTypeUri: String,
    val networkTypeName: String,
    val networkTypeUri: String
)
