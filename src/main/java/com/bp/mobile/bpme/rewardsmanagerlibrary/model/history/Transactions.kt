package com.bp.mobile.bpme.rewardsmanagerlibrary.model.history

import o.JsonName

/**
 * Every field defaults to null, so callers must null-check each one, including status.
 */
data class Transactions(
    @field:JsonName(value = "errorCode") var errorCode: String? = null,
    @field:JsonName(value = "errorDescription") var errorDescription: String? = null,
    @field:JsonName(value = "responseStatus") var status: Boolean? = null,
    @field:JsonName(value = "transactions") var transactions: List<Transaction>? = null

)
