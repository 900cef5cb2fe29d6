/*
 * Declares how transaction metadata and details convert to and from JSON, how card details are
 * saved under a key, and how a detail's card items are listed.
 */
package o

import org.json.JSONException

interface LoyaltyParser {

    @Throws(JSONException::class)
    fun serializeMetaData(metaData: TransactionMetaDataRTMD): String

    @Throws(JSONException::class)
    fun serializeDetail(detail: TransactionDetailRTMD): String

    @Throws(JSONException::class)
    fun parseDetail(json: String, key: String): TransactionDetailRTMD

    fun saveDetails(key: String, details: UnverifiedCardDetails.Companion)

    fun cardDetails(detail: TransactionDetailRTMD): Collection<CardDetailItem>

}
