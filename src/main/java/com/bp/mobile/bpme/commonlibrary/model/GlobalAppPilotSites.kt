/*
 * Serializable holder for a nullable list of site ID strings, null until assigned.
 */
package com.bp.mobile.bpme.commonlibrary.model

import java.io.Serializable
import o.UpdateProfileErrorResponse

data class GlobalAppPilotSites(
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "siteIDs")
    @JvmField var globalAppSiteIds: List<String>? = null
) : Serializable
