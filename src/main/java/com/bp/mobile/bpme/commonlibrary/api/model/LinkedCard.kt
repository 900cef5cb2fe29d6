/*
 * Immutable record of one linked card: its number, loyalty id and card type, and the fastLink and
 * bpCreditCard flags; all five are non-null, and each carries an UpdateProfileErrorResponse tag
 * that matches its name.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class LinkedCard(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "cardNumber")
    val cardNumber: String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "loyaltyId")
    val loyaltyId: String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "fastLink")
    val fastLink: Boolean,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "cardType")
    val cardType: String,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "bpCreditCard")
    val bpCreditCard: Boolean
)
