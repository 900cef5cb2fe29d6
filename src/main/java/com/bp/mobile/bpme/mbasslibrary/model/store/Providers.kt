package com.bp.mobile.bpme.mbasslibrary.model.store

import o.UpdateProfileErrorResponse

/**
 * customAttributes defaults to an empty list but may still be set to null.
 */
data class Providers(
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "free_form_attributes")
        @JvmField var customAttributes: List<CustomStoreAttributes>? = ArrayList(),
        @JvmField var services: Services? = null
)
