package com.bp.mobile.bpme.commonlibrary.model

import com.bp.mobile.bpme.commonlibrary.api.model.SubscriptionState

// state for offer screen tiles, including the action to run for the tile
data class OfferScreenTiles(
    val id: Int,
    val action: () -> Unit,
    var subscriptionState: SubscriptionState = SubscriptionState.NeverSubscribedToPriceMatchV3
) {
    /**
     * These are the values for id; keep them distinct. Data class equality also compares action,
     * so tiles with separate lambdas differ.
     */
    companion object {
        const val TILE_BPME_REWARDS_VISA = 0
        const val TILE_PRICE_MATCH = 1
        const val TILE_SUPPORT_COMMUNITY = 2
        const val TILE_SUPPORT_COMMUNITY_HOME_SCREEN = 3
    }
}
