package app

/** The user's loyalty settings, taken from the loyalty API's user data response. */
class LoyaltyDetails {
    var earnPreference: String? = null
    var loyaltyPayment: String? = null
    var qantasMembership: String? = null
    var eligibleToGiftPoints: String? = null
}
