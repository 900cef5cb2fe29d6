/*
 * Pre-authorization request holding a mutable AdditionalInfo list that starts empty.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class PreAuthorizeRequest(
    val additionalProcessInfo: MutableList<AdditionalInfo> = mutableListOf()
)
