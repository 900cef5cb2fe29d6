/*
 * Gson model of a verification reply, holding a list of attributes, a list of per-group statuses
 * and one transaction, all declared non-null.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

import com.google.gson.annotations.SerializedName

data class IDmeVerificationResponse(
    @field:SerializedName("attributes")
    var attributes: List<Attribute>,
    @field:SerializedName("status")
    var status: List<Status>,
    @field:SerializedName("transaction")
    var transaction: Transaction
)
