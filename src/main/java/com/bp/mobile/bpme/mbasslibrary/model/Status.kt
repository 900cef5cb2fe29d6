/*
 * Status model holding a Java-visible list of details, empty by default.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class Status(
    @JvmField var statusDetails: List<StatusDetail> = arrayListOf()
)
