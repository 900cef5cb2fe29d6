/*
 * Exposes LoyaltyPoints as identity, setting its label to "ACME" on first access.
 */
package o

object RequestIdentityDefaults : LoyaltyProvider {

    val identity = LoyaltyPoints.apply {
        updateValue(
            "ACME"
        )
    }

}
