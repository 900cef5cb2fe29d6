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

        // Entries are only added or replaced, never removed, so cards missing from a later list
        // stay mapped. A duplicate loyalty ID keeps the last card.
        cards?.forEach {
            cardsByLoyaltyId[it.loyaltyId] = it
        }
    }
}
