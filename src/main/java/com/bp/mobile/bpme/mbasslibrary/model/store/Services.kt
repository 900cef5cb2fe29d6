/*
 * Wraps a store's check-in settings; checkIn is non-null and defaults to a fresh CheckIn.
 */
package com.bp.mobile.bpme.mbasslibrary.model.store

import o.UpdateProfileErrorResponse

data class Services(
        @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "checkin")
        @JvmField var checkIn: CheckIn = CheckIn())
