/*
 * Holds a store's street address, city and postal code; every field is nullable and defaults to
 * null.
 */
package com.bp.mobile.bpme.mbasslibrary.model.store

import o.UpdateProfileErrorResponse

data class Address(
        var address_line_1: String? = null,
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "admin_area_1")
        var city: String? = null,
        var postal_code: String? = null
)
