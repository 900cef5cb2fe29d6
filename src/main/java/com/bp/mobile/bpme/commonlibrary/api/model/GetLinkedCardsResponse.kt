package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

/** The loyalty service's `linkedcards` answer (o/IdentityListenerAudienceResponseContent.kt): the payment cards linked to rewards. */
class GetLinkedCardsResponse(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "GetLinkedCardsResponse")
    val linkedCardList: LinkedCards?
)
