package o

import android.content.Context

/** Opens the sign-up screens that the More tab offers. */
class AuthNavigator {

    /**
     * Passwordless sign-in set-up (the registration area) is not in the build yet: its area shows it
     * from here.
     */
    fun openPasswordless(email: String?, phoneNumber: String?, isRegisterFlow: Boolean) {
    }

    /**
     * The promo code screen (o/BaseAccountFragment.kt's CampaignClassicFragment, the registration
     * area) is not in the build yet: its area shows it from here.
     */
    fun openPromoCode(context: Context, promoCode: String) {
    }
}
