/*
 * Holds a home address as three nullable, mutable strings that default to null; each field's
 * annotation gives it a snake_case key such as "street_address".
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class HomeAddress(
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "street_address") var streetAddress: String? = null,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "locality") var locality: String? = null,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "postal_code") var postalCode: String? = null
)
