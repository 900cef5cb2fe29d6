/*
 * Serializable settings for a rewards downtime notice: a flag that turns downtime on, plus a
 * title, a description and messages for the more section and pay-for-fuel.
 */
package com.bp.mobile.bpme.commonlibrary.model

import java.io.Serializable
import o.UpdateProfileErrorResponse

/**
 * Every field has a default, so a no-argument instance has downtime disabled and no texts.
 */
data class RewardsSectionDowntime(
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "description")
    var description: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "enable-downtime")
    var enableDownTime: Boolean = false,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "title")
    var title: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "more-section-message")
    var moreSectionMessage: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "pay-for-fuel-message")
    var payForFuelMessage: String? = null
) : Serializable
