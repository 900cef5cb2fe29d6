/*
 * Mutable key/value pair; the key defaults empty and the value may be null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AdditionalData(
    var key: String = "",
    var value: String? = "",
)
