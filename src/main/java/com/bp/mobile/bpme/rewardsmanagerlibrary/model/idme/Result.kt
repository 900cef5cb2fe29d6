/*
 * Gson model of one group's verification outcome: the group name, its list of codes and a verified
 * flag.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import com.google.gson.annotations.SerializedName

data class Result(
    @field:SerializedName("codes")
    var codes: List<String>,
    @field:SerializedName("group")
    var group: String,
    @field:SerializedName("verified")
    var verified: Boolean
)
