/*
 * Maps each network type constant to the string held in its value property; the enum declares six
 * constants.
 */
package com.bp.mobile.bpme.mbasslibrary.model

/**
 * NetworkTypes lists the different network type values.
 *
 */
enum class NetworkTypes (val value: String){
  FUEL_CARD_NETWORK_TYPE("Fuel_BPPlus"),
  FREEBEES_CARD_NETWORK_TYPE("Loyalty_FreeBeesLoyalty"),
  IDEAL_CARD_NETWORK_TYPE("IDEAL_IDEAL"),
  REWARD_CARD_NETWORK_TYPE("Loyalty_BPRPOINTS"),
  PAY_PAL_NETWORK_TYPE("PayPal_PayPal"),
  US_LOYALTY("Loyalty_Driver")
}
