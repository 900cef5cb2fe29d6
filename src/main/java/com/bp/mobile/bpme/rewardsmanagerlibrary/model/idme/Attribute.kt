package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import o.JsonName

/**
 * All three fields are non-null with no defaults, so each must be supplied.
 */
data class Attribute(
    @field:JsonName(value = "handle") var handle: String,
    @field:JsonName(value = "name") var name: String,
    @field:JsonName(value = "value") var value: String
)
