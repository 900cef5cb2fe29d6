/*
 * Wraps one PartnerOffersResponse under the key partnerOffersResponse, which matches its property
 * name.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class PartnerOfferResponseBody(@UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "partnerOffersResponse") val partnerOffersResponse: PartnerOffersResponse)
