package o

import com.bp.mobile.bpme.commonlibrary.api.model.LinkedCard

/**
 * Singleton object that manages an in-memory cache of linked cards, providing quick access to card
 * information based on loyalty IDs.
 */
object LinkedCardCache {

    private var cards: List<LinkedCard>? = null

    @JvmField
    var cardsByLoyaltyId = HashMap<String, LinkedCard>()

    @JvmStatic
    fun updateCards(cards: List<LinkedCard>?) {
        LinkedCardCache.cards = cards

        // The map is rebuilt from each new list, so only cards in the latest list stay mapped.
        // A duplicate loyalty ID keeps the last card.
        cardsByLoyaltyId.clear()
        cards?.forEach {
            cardsByLoyaltyId[it.loyaltyId] = it
        }
    }
}
