/*
 * Holds a handle, a name and a nested Subgroup list, which Gson maps from JSON keys of the same
 * names.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import com.google.gson.annotations.SerializedName

data class Group(
    @field:SerializedName(value = "handle") var handle: String,
    @field:SerializedName(value = "name") var name: String,
    @field:SerializedName(value = "subgroups") var subgroups: List<Subgroup>
)
