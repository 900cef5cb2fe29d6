package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import json.JsonFieldName

/**
 * Same group and verified fields as Status, but with codes instead of subgroups.
 */
data class Result(
    @field:JsonFieldName("codes")
    var codes: List<String>,
    @field:JsonFieldName("group")
    var group: String,
    @field:JsonFieldName("verified")
    var verified: Boolean
)
