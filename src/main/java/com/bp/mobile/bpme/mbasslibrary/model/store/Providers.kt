package com.bp.mobile.bpme.mbasslibrary.model.store

import o.UpdateProfileErrorResponse

/**
 * customAttributes defaults to an empty list but may still be set to null; services must always be
 * passed.
 */
data class Providers(
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "free_form_attributes")
        var customAttributes: List<CustomStoreAttributes>? = ArrayList(),
        var services: Services?
)
