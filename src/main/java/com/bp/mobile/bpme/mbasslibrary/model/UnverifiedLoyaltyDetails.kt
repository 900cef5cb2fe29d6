/*
 * Holds one key/value entry of unverified loyalty data. The companion object supplies the key
 * names and a loyalty network-type value taken from NetworkTypes.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class UnverifiedLoyaltyDetails {
    lateinit var key: String
    lateinit var value: String

    companion object{
        const val FIS_PROFILE_ID = "FIS_PROFILE_ID"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val CUSTOMER_EMAIL = "CUSTOMER_EMAIL"
        const val FIRST_NAME = "FIRST_NAME"
        const val LAST_NAME = "LAST_NAME"

        const val METHOD_NAME = "METHOD_NAME"
        const val SALESFORCE_REGISTRATION: String = "SALESFORCE_REGISTRATION"

        /**
         * This value is private and read through getUsLoyalty, the same pattern as the card
         * network types.
         */
        private val US_LOYALTY = NetworkTypes.US_LOYALTY.value
        fun getUsLoyalty() = US_LOYALTY
    }
}
