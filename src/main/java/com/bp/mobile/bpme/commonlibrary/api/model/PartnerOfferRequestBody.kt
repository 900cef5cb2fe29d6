/*
 * Wraps one PartnerOfferRequest under the key partnerOffersRequest, which differs by one letter
 * from the property name partnerOfferRequest.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class PartnerOfferRequestBody(@UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "partnerOffersRequest") val partnerOfferRequest: PartnerOfferRequest)
