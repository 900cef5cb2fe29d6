/*
 * Gson model of a subgroup as a handle and name pair, each key matching its property name.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import com.google.gson.annotations.SerializedName

data class Subgroup(
    @field:SerializedName("handle")
    var handle: String,
    @field:SerializedName("name")
    var name: String
)
