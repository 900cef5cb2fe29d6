package com.bp.mobile.bpme.commonlibrary.api.model

/** The user's price-match subscription, as the offer tiles read it. */
sealed class SubscriptionState {
    object NeverSubscribedToPriceMatchV3 : SubscriptionState()
    object SubscribedToPriceMatch : SubscriptionState()
    object CancelledToPriceMatchV3 : SubscriptionState()
}
