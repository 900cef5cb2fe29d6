/*
 * Wraps one status code in a Java-visible field that defaults to empty.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class StatusDetail(
    @JvmField var statusCode: String = ""
)
