/*
 * Holds a check-in radius as a string, empty by default.
 */
package com.bp.mobile.bpme.mbasslibrary.model.store

data class CheckIn(
        @JvmField var radius: String = ""
)
