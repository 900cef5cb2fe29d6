package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import json.JsonFieldName

/**
 * Each JsonFieldName matches its property name, and every field is non-null.
 */
data class IDmeScopesDataClass(
    @field:JsonFieldName("active")
    var active: Boolean,
    @field:JsonFieldName("groups")
    var groups: List<Group>,
    @field:JsonFieldName("handle")
    var handle: String,
    @field:JsonFieldName("name")
    var name: String
)
