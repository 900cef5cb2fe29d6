/*
 * Supplies fixed JSON text for maintenance and feature settings, each with every flag off, likely
 * as fallback defaults. defaultMaintenance splices the region into the message as is, with no
 * escaping.
 */
package o

object AppMaintenance {

    @JvmStatic
    fun payForFuel(): String {
        return "{\"description\": \"We’re sorry, pay for fuel is currently down for maintenance.\n\nPlease continue to fuel up and head in store to pay! \",\"enable-downtime\": false,\"title\": \"Scheduled maintenance\"}"
    }

    @JvmStatic
    fun defaultMaintenance(region: String): String {
        // The region text lands verbatim inside the JSON string value.
        val description = "We’re sorry, ${region} is currently down for maintenance." +
            "\n\nPlease head in store to make any purchases."
        return "{\"description\": \"$description\",\"enable-downtime\": false,\"title\": \"Scheduled maintenance\"}"
    }

    @JvmStatic
    fun rewards(): String {
        // The extra keys carry shorter variants of the notice for other screens.
        return "{\"description\": \"We’re sorry, rewards is currently down for maintenance.\\n\\nPlease scan your physical card in store to collect points, or request a receipt to redeem later.\",\"enable-downtime\": false,\"more-section-message\": \"We’re sorry, rewards is currently down for maintenance.\",\"pay-for-fuel-message\": \"Pumpstar Club is unavailable.\",\"title\": \"Scheduled maintenance\"}"
    }

    @JvmStatic
    fun partnerFlags(): String {
        // Every partner key maps to false.
        return "{\"Amplifi\":false,\"Bb&t\":false,\"Citi\":false,\"Commerce\":false,\"Scorecard\":false}"
    }

    @JvmStatic
    fun maintenanceMode(): String {
        return "{\"maintenanceMode\":false}"
    }

    /**
     * Each mode carries a display label; the label is a mutable field.
     */
    enum class PriceMatchVersion(@JvmField var label: String) {
        PRICE_MATCH_V3("Price Match v3"),
        OFF("Off")
    }
}
