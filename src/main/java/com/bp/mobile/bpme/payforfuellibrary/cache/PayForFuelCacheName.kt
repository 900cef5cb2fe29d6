package com.bp.mobile.bpme.payforfuellibrary.cache

/** The pay-for-fuel flow's process-wide cache, as the library's service imports it. */
typealias PayForFuelCache = com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
