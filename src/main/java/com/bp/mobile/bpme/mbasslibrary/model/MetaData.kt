/*
 * Holds a mutable customer URI, empty by default and exposed to Java as a plain field.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class MetaData(
    @JvmField var customerUri: String = ""
)
