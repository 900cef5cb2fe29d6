/*
 * Holds one string key and value from a store's custom attributes, both empty by default; the
 * companion constants supply known key names and two values, TRUE and AM.
 */
package com.bp.mobile.bpme.mbasslibrary.model.store

data class CustomStoreAttributes(
        @JvmField var key: String = "",
        @JvmField var value: String = ""
) {

    companion object {
        const val SUPPORTED_TRUE = "TRUE"
        const val LOYALTY_SUPPORTED = "LoyaltySupported"
        const val FUEL_BRAND = "FuelBrand"
        const val FUEL_BRAND_AMOCO = "AM"
        const val MOBILE_ENABLED = "MobileEnabled"
        const val IS_BP_OWNED_STORE = "isGSS"
        const val EXTERNAL_ID = "externalId"
        const val IS_SITE_ONLINE = "isSiteOnline"
    }
}
