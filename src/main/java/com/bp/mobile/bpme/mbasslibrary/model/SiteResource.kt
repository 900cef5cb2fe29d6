/*
 * Site resource model in which every property has a default and only id can be reassigned.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class SiteResource(
    val available: Boolean? = false,
    val additionalData: List<AdditionalData>? = ArrayList(),
    val description: String = "",
    var id: String = "",
    val name: String = ""
)
