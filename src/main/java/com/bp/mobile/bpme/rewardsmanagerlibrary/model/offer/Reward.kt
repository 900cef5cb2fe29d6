/*
 * Describes one reward entry as a category, a numeric amount and a currency string.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer

import o.UpdateProfileErrorResponse

/**
 * All three values are required and read-only, with no defaults.
 */
data class Reward(

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "category")
    val category: String,

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "value")
    val value: Double,

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "currency")
    val currency: String


)
