/*
 * Subscription details with every field non-null, so all seven values must be supplied on
 * construction.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.history

data class Subscription(
    val name: String,
    val loyaltyProgram: String,
    val loyaltyRegion: String,
    val isEnrolled: Boolean,
    val hasEverBeenSubscribed: Boolean,
    val renewalDate: String,
    val price: String
)
