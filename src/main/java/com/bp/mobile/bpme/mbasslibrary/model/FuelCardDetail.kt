package com.bp.mobile.bpme.mbasslibrary.model

/**
 * A fuel card detail that is used for setting key value pair of string for a specific and
 * relevant key-value pair
 */
class FuelCardDetail{

    /**
     * A Key in the Fuel Card Details as String
     */
    lateinit var key : String

    /**
     * A value for the key in the Fuel Card Details as String
     */
    lateinit var value : String

    /**
     * Companion object with constants used as keys in fuel card data
     */
    companion object {

        /**
         * Key for card number in fuel card data
         */
        const val CARD_NUMBER = "CARD_NUMBER"

        /**
         * Key for TPIN number in fuel card data
         */
        const val TPIN = "TPIN"

        /**
         * Key for card expiry date in fuel card data
         */
        const val EXPIRY_DATE = "EXPIRY_DATE"

        /**
         * Key for PaymentMethodNonce in fuel card data
         */
        const val PAYMENT_METHOD_NONCE = "PAYMENT_METHOD_NONCE"

        /**
         * The fuel card network type
         */
        private val FUEL_CARD_NETWORK_TYPE : String = NetworkTypes.FUEL_CARD_NETWORK_TYPE.getValue()

        /**
         * Provides the fuel card network type
         */
        operator fun invoke() : String {
            // Returns the value read once from NetworkTypes when the companion is first
            // initialised; getValue is not called again. Unlike the const keys, this is not a
            // compile-time constant. Reading key or value before they are assigned throws
            // UninitializedPropertyAccessException.
            return FUEL_CARD_NETWORK_TYPE
        }

        /**
         * Key for nick name in fuel card data
         */
        const val NICK_NAME = "NICK_NAME"
    }
}
