package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import json.JsonFieldName

/**
 * Same handle and name keys as IDmeScopesDataClass, without active or groups.
 */
data class Subgroup(
    @field:JsonFieldName("handle")
    var handle: String,
    @field:JsonFieldName("name")
    var name: String
)
