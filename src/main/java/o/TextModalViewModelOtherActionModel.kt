/*
 * Maps each fuel or product kind to the product code string that identifies it and to its
 * selection icon drawable.
 */
package o

import com.bp.mobile.bpme.aus.R

/**
 * productCode is a mutable var, and enum constants are single shared instances, so assigning it
 * changes that constant's code for the whole process.
 */
enum class TextModalViewModelOtherActionModel(@JvmField var productCode: String, @JvmField val iconRes: Int) {
    ADBLUE ( "adblue_pack", R.drawable.ic_ad_blue_select),
    AUTOGAS("autogas", R.drawable.ic_autogas_select),
    BP_ULTIMATE_DIESEL ("ultimate_diesel",R.drawable.ic_bpdiesel_select),
    BP_ULTIMATE_UNLEADED_98 ( "ultimate_unleaded",R.drawable.ic_bpunleaded_select),
    DIESEL ( "diesel",R.drawable.ic_diesel_select),
    PREMIUM_UNLEADED_95 ("premium_unleaded",R.drawable.ic_premium_unleaded_95_select),
    UNLEADED_91 ("unleaded",R.drawable.ic_unleaded_91_select),
    UNLEADED_E10 ("e10",R.drawable.ic_unleadede_10_select),
}
