/*
 * Holds a section's downtime title, description and enableDownTime flag; Serializable lets
 * instances be written with Java object serialization.
 */
package com.bp.mobile.bpme.commonlibrary.model

import java.io.Serializable

data class SectionDowntime(
        @field:o.UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "description")
        var description: String? = null,
        @field:o.UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "enable-downtime")
        val enableDownTime: Boolean = false,
        @field:o.UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "title")
        var title: String? = null
): Serializable
