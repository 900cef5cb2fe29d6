/*
 * Wraps one OffersRequestBody, whose annotation key is "GetOffersRequest" rather than its property
 * name.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer

import o.UpdateProfileErrorResponse

data class OfferRequest(@UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "GetOffersRequest") val offersRequestBody: OffersRequestBody)
