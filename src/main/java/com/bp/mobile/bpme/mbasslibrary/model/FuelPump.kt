/*
 * Describes a pump by its number and availability, and isAvailable carries an
 * UpdateProfileErrorResponse annotation.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import o.UpdateProfileErrorResponse

data class FuelPump(@field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "available") val isAvailable: Boolean, val pumpNumber: String)
