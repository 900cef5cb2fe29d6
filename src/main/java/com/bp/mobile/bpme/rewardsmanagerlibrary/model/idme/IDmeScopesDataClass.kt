package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName matches its property name, and every field is non-null.
 */
data class IDmeScopesDataClass(
    @field:SerializedName("active")
    var active: Boolean,
    @field:SerializedName("groups")
    var groups: List<Group>,
    @field:SerializedName("handle")
    var handle: String,
    @field:SerializedName("name")
    var name: String
)
