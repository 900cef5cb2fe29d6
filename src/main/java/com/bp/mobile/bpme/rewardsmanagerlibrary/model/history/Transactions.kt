/*
 * Holds a transaction-history response filled by Gson; status comes from the JSON key
 * responseStatus, and every field is null when its key is absent.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.history

import com.google.gson.annotations.SerializedName

data class Transactions(
    @field:SerializedName(value = "errorCode") var errorCode: String? = null,
    @field:SerializedName(value = "errorDescription") var errorDescription: String? = null,
    @field:SerializedName(value = "responseStatus") var status: Boolean? = null,
    @field:SerializedName(value = "transactions") var transactions: List<Transaction>? = null

)
