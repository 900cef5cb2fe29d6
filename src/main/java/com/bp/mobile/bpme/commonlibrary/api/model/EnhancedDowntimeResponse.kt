package com.bp.mobile.bpme.commonlibrary.api.model

/**
 * The "enhanced-downtime" flag's JSON: whether the app is in maintenance, and what to tell the user.
 */
data class EnhancedDowntimeResponse(
    var maintenanceMode: Boolean = false,
    var message: String? = null,
    var subtitle: String? = null,
    var title: String? = null
)
