/*
 * Carries a required sfId, while both date bounds default to null and may be omitted.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.history

data class HistoryRequestBody(
        val sfId: String,
        val beginDate: String? = null,
        val endDate: String? = null
)
