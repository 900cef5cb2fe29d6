package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import json.JsonFieldName

/**
 * status holds a list of Status entries, while transaction is a single non-null object.
 */
data class IDmeVerificationResponse(
    @field:JsonFieldName("attributes")
    var attributes: List<Attribute>,
    @field:JsonFieldName("status")
    var status: List<Status>,
    @field:JsonFieldName("transaction")
    var transaction: Transaction
)
