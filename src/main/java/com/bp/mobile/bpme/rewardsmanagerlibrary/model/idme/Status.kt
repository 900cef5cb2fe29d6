/*
 * Gson model pairing a group with its subgroup names, kept as plain strings, and whether that
 * group was verified.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import com.google.gson.annotations.SerializedName

data class Status(
    @field:SerializedName("group")
    var group: String,
    @field:SerializedName("subgroups")
    var subgroups: List<String>,
    @field:SerializedName("verified")
    var verified: Boolean
)
