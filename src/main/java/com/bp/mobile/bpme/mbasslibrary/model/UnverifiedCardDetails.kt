/*
 * Holds one key/value entry of unverified card data. The companion object supplies the key names
 * for these entries, plus network-type values copied from NetworkTypes when it is first
 * initialised.
 */
package com.bp.mobile.bpme.mbasslibrary.model

class UnverifiedCardDetails {
    /**
     * Both properties must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var key: String
    lateinit var value: String

    companion object{

        const val LOYALTY_CARD_NUMBER: String = "LOYALTY_CARD_NUMBER"

        const val NICK_NAME: String = "NICK_NAME"
        const val CARD_NUMBER: String = "CARD_NUMBER"
        const val CURRENCY_CODE: String = "CURRENCY_CODE"

        const val LOYALTY_NUMBER = "LOYALTY_NUMBER"

        /**
         * This value is private and exposed through a getter, unlike FREEBEES_CARD_NETWORK_TYPE
         * below, which callers read directly.
         */
        private val IDEAL_CARD_NETWORK_TYPE = NetworkTypes.IDEAL_CARD_NETWORK_TYPE.value
        fun getIdealCardNetworkType() = IDEAL_CARD_NETWORK_TYPE
        private val REWARD_CARD_NETWORK_TYPE = NetworkTypes.REWARD_CARD_NETWORK_TYPE.value
        fun getRewardCardNetworkType() = REWARD_CARD_NETWORK_TYPE

        val FREEBEES_CARD_NETWORK_TYPE = NetworkTypes.FREEBEES_CARD_NETWORK_TYPE.value
    }
}
