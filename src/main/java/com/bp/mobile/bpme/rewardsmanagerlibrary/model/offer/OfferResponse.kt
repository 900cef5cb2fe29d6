/*
 * Wraps a Rewards value that stays null until it is set, under the annotation key
 * "GetOffersResponse".
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer

import o.UpdateProfileErrorResponse

data class OfferResponse(

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "GetOffersResponse")
    var offerResponse: Rewards? = null
)
