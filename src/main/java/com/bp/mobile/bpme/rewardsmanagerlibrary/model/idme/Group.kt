package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import o.JsonName

/**
 * subgroups is non-null with no default; pass an empty list when there are none.
 */
data class Group(
    @field:JsonName(value = "handle") var handle: String,
    @field:JsonName(value = "name") var name: String,
    @field:JsonName(value = "subgroups") var subgroups: List<Subgroup>
)
