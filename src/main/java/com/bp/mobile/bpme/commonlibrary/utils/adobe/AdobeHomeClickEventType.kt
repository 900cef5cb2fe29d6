/*
 * Identifies home-screen click targets, each carrying a fixed snake_case value string, except one
 * subtype whose value is supplied at runtime. Because the type is sealed, a when over it must
 * cover every subtype.
 */
package com.bp.mobile.bpme.commonlibrary.utils.adobe

sealed class AdobeHomeClickEventType(val value: String) {
    object PayForFuelTile : AdobeHomeClickEventType(value = "pay_for_fuel_tile")
    object StationFinderTile : AdobeHomeClickEventType(value = "station_finder_tile")
    object RewardsProgressTile : AdobeHomeClickEventType(value = "rewards_progress_tile")
    object AddPaymentMethodTile : AdobeHomeClickEventType(value = "add_payment_method_tile")
    /**
     * The value here does not match the object name; it is community_support_tile.
     */
    object IDmeTile : AdobeHomeClickEventType(value = "community_support_tile")
    object EDFTile : AdobeHomeClickEventType(value = "everyday_favorites_tile")
    object RewardsSelectTile : AdobeHomeClickEventType(value = "rewards_select_tile")
    object EnableLocationServicesTile : AdobeHomeClickEventType(value = "enable_location_services_tile")
    /**
     * This is the only subtype whose value comes from the caller, so any string can become the
     * value, and two instances with equal tileValue compare equal.
     */
    data class CMSTile(val tileValue : String) : AdobeHomeClickEventType(value = tileValue)
    object StationFinderPFFButton : AdobeHomeClickEventType(value = "station_finder_pff_button")
    object AddPaymentMethodPFFButton : AdobeHomeClickEventType(value = "add_payment_method_pff_button")
    object VerifyEmailMethodTile : AdobeHomeClickEventType(value = "verify_email_method_tile")
    object PriceMatchTile : AdobeHomeClickEventType(value = "price_match_tile")
}
