/*
 * Wraps one HistoryRequestBody in a data class, giving value equality, hashing and copy().
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.history

import o.UpdateProfileErrorResponse

data class TransactionHistoryRequest(
    @field:UpdateProfileErrorResponse(value = "GetTransactionHistoryRequest")
    val historyRequestBody: HistoryRequestBody
)
