/*
 * Holds the fuel units pumped as a Double plus a list of key-value extras.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class FuelReceiptProperties(val additionalData: List<FuelReceiptPropertiesAdditionalData>,
                                 val fuelUnitsPumped: Double)
