/*
 * Works with linked loyalty cards: it reads linked-cards responses, keeps a persisted set of
 * loyalty IDs through PreferenceHelper, caches card lists in LinkedCardsCache and sends the two
 * calls of IdentityListenerAudienceResponseContent, whose implementation ServiceFactory builds.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.GetLinkedCardsResponse
import com.bp.mobile.bpme.commonlibrary.api.model.LinkedCard
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.SfID
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked.GetLinkedCardsRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked.LinkedCardRequestBody
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked.RemovePrimaryBPmeCCardLinkRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.linked.RemovePrimaryBPmeCCardLinkResponse
import io.reactivex.Single

object IdentityHit {
    /**
     * A null linkedCardList or a null status gives false, since only an exact true matches.
     */
    @JvmStatic
    fun isLinked(response: GetLinkedCardsResponse): Boolean =
        response.linkedCardList?.responseStatus == true

    @JvmStatic
    fun cards(linkedCardsResponse: GetLinkedCardsResponse): List<LinkedCard>? =
        linkedCardsResponse.linkedCardList?.linkedCards

    @JvmStatic
    fun isNotFastLinked(removePrimaryCardLinkResponse: RemovePrimaryBPmeCCardLinkResponse): Boolean =
        removePrimaryCardLinkResponse.responseDetails?.errorCode == "LOYALTY_ID_NOT_FASTLINKED"

    /**
     * Reads the stored set, falling back to a new empty set when none is stored, adds the ID and
     * writes the set back; adding an ID already present leaves the set unchanged.
     */
    @JvmStatic
    fun add(context: Context, loyaltyId: String) {
        PreferenceHelper.getPersistentSet(context, "cards_linked_to_other_account")
            .let { set ->
                if (set != null) PreferenceHelper.getPersistentSet(context, "cards_linked_to_other_account")
                else mutableSetOf()
            }.apply {
                add(loyaltyId)
            }.let { newSet ->
                PreferenceHelper.saveToPersistentSet(context, "cards_linked_to_other_account", newSet)
            }
    }

    /**
     * Same read-modify-write as add; an ID not in the set changes nothing, but the set is still
     * saved.
     */
    @JvmStatic
    fun remove(context: Context, loyaltyId: String) {
        PreferenceHelper.getPersistentSet(context, "cards_linked_to_other_account").let { set ->
            if (set != null) PreferenceHelper.getPersistentSet(context, "cards_linked_to_other_account")
            else mutableSetOf()
        }.apply {
            removeIf { it == loyaltyId }
        }.let { newSet ->
            PreferenceHelper.saveToPersistentSet(context, "cards_linked_to_other_account", newSet)
        }
    }

    @JvmStatic
    fun save(getLinkedCardsResponse: GetLinkedCardsResponse) {
        LinkedCardsCache.write(getLinkedCardsResponse.linkedCardList?.linkedCards)
    }

    /**
     * Throws NoSuchElementException when no card has the given loyaltyId.
     */
    @JvmStatic
    fun obtain(loyaltyId: String, linkedCards: List<LinkedCard>): LinkedCard =
        linkedCards.first { it.loyaltyId == loyaltyId }

    @JvmStatic
    fun obtain(context: Context?): Single<GetLinkedCardsResponse> =
        ServiceFactory.create(
            IdentityListenerAudienceResponseContent::class.java,
            "https://rewards-api.example/loyalty/xapi/v1/"
        ).linkedCards(
            GetLinkedCardsRequest(
                SfID(SfIdProvider.obtain(context))
            )
        )

    /**
     * Emits true unless the removal succeeded yet carries the not-fast-linked error code. Example:
     * status true with code LOYALTY_ID_NOT_FASTLINKED gives false; status false, null details, or
     * status true with another code give true. Failures of the call propagate as an error of the
     * Single.
     */
    @JvmStatic
    fun obtain(email: String, password: String): Single<Boolean> =
        ServiceFactory.create(
            IdentityListenerAudienceResponseContent::class.java,
            "https://rewards-api.example/loyalty/xapi/v1/",
            authenticated = true
        ).removePrimaryCard(
            RemovePrimaryBPmeCCardLinkRequest(
                LinkedCardRequestBody(email, password)
            )
        ).filter {
            it.responseDetails?.run { responseStatus } ?: false
        }.filter {
            isNotFastLinked(it)
        }.isEmpty()

    /**
     * Unlike the overload above, this checks the card's fastLink flag, not an error code.
     */
    @JvmStatic
    fun isNotFastLinked(card: LinkedCard): Boolean = card.fastLink.not()
}
