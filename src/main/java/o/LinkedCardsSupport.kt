package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.LinkedCard

/**
 * The linked payment cards' helpers as o/IdentityHit.kt names them: the user's Salesforce id for the
 * `linkedcards` request, the stored id sets, the linked cards' cache.
 */
object SfIdProvider {
    /** The signed-in user's Salesforce id ("" without a stored user). */
    @JvmStatic
    fun obtain(context: Context?): String = context?.let { UserInfo.getSalesforceId(it) }.orEmpty()
}

/** A stored set of strings (a copy the caller may change; empty when none is stored). */
fun PrefsHelper.getPersistentSet(context: Context, key: String): MutableSet<String> =
    app.PreferenceUtils.getStringSetOrEmpty(context, key).toMutableSet()

fun PrefsHelper.saveToPersistentSet(context: Context, key: String, values: Set<String>) =
    app.PreferenceUtils.putStringSet(context, key, values)

/** The linked cards' cache under the name o/IdentityHit.kt gives it. */
typealias LinkedCardsCache = LinkedCardCache

fun LinkedCardCache.write(cards: List<LinkedCard>?) = updateCards(cards)
