/*
 * Carries a search point's BigDecimal coordinates plus a Double radius.
 */
package com.bp.mobile.bpme.mbasslibrary.model.store

import java.math.BigDecimal

data class StoreRequest(
        val longitude: BigDecimal,
        val latitude: BigDecimal,
        val radius: Double
)
