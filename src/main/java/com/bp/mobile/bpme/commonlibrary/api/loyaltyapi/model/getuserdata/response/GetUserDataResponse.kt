/*
 * Simple XML maps a "gud" element to loyalty user data. Because strict = false, unknown elements
 * are ignored. Because every field is optional, a missing field keeps its default: null for
 * strings, 0 for gifts per month and "0" for gifting eligibility. The three boolean helpers
 * compare raw strings against the companion flags.
 */
package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response

import shared.BaseLoyaltyResponse
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "gud", strict = false)
class GetUserDataResponse : BaseLoyaltyResponse() {
    @field:Element(name = "ep", required = false)
    var earnPreference: String? = null

    @field:Element(name = "lp", required = false)
    var loyaltyPayment: String? = null

    @field:Element(name = "gm", required = false)
    var numberOfGiftsPerMonth: Int = 0

    @field:Element(name = "qm", required = false)
    var qantasMembership: String? = null

    @field:Element(name = "rc", required = false)
    var referralCode: String? = null

    @field:Element(name = "rpm", required = false)
    var referralPointsMonthly: String? = null

    @field:Element(name = "rpy", required = false)
    var referralPointsYearly: String? = null

    @field:Element(name = "ga", required = false)
    var isEligibleToGiftPoints: String = "0"

    companion object {
        val QANTAS_FLAG = "FF"
        val BP_FLAG = "BP"
        val OPTED_TO_BURN_POINTS = "1"
    }
    /**
     * For example, an earnPreference of "FF" returns true here and false from isBPEarnPreference,
     * while null, "" or any other value returns false from both.
     */
    fun isQantasEarnPreference() = !earnPreference.isNullOrEmpty() && earnPreference == QANTAS_FLAG

    fun isBPEarnPreference() = !earnPreference.isNullOrEmpty() && earnPreference == BP_FLAG

    /**
     * If loyalty payment has value of 1 then user has opted to burn their points
     */
    fun hasUserOptedToBurnPoints() = !loyaltyPayment.isNullOrEmpty() && loyaltyPayment == OPTED_TO_BURN_POINTS
}
