/*
 * Holds user profile fields for a request, and every property is nullable and defaults to null, so
 * an instance can carry any subset of them. Four fields carry an UpdateProfileErrorResponse
 * annotation whose string differs from the property name, for example streetName with
 * "addressLine1".
 */
package com.bp.mobile.bpme.commonlibrary.api.model.cip

import o.UpdateProfileErrorResponse

/**
 * As a data class, its equals, hashCode, copy and toString cover all fourteen constructor
 * properties.
 */
data class CIPUserInfoRequest(
    var title: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dateOfBirth: String? = null,
    var phoneNumber: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "addressLine1")
    var streetName: String? = null,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "addressLine2")
    var addressAdditionalDetails: String? = null,

    var city: String? = null,

    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "postCode")
    var postalCode: String? = null,

    var state: String? = null,
    var country: String? = null,
    var loyaltyCardNumber: Long? = null,
    var mobileWalletActivated: Boolean? = null,
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "countryOfAppRequest")
    var countryOfAppPrefix: String? = null
)
