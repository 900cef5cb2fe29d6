package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import json.JsonFieldName

/**
 * subgroups are plain Strings here, not Subgroup objects.
 */
data class Status(
    @field:JsonFieldName("group")
    var group: String,
    @field:JsonFieldName("subgroups")
    var subgroups: List<String>,
    @field:JsonFieldName("verified")
    var verified: Boolean
)
