/*
 * Holds the offers result: an optional error code and description, a status flag and a list of
 * Reward entries.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer

import o.UpdateProfileErrorResponse

/**
 * Every field defaults to null, so a missing status or list is kept apart from false or an empty
 * list; status is tagged "responseStatus", not its own name.
 */
data class Rewards(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorCode")
    var errorCode: String? = null,

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "errorDescription")
    var errorDescription: String? = null,

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "responseStatus")
    var status: Boolean? = null,

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "rewards")
    var rewards: List<Reward>? = null
)
