/*
 * Holds a policy, a reference and a list of Result entries; each mutable property carries an
 * UpdateProfileErrorResponse tag naming it.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import o.UpdateProfileErrorResponse

data class Transaction(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "policy")
    var policy: String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "reference")
    var reference: String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "results")
    var results: List<Result>
)
