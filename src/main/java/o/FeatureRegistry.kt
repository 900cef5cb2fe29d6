package o

import android.content.Context
import core.AppContextHolder

/**
 * The navigators the app's links and menus open screens through, and the session they check.
 * Created lazily by its callers through [instance].
 */
class FeatureRegistry {

    val stationFinderNavigator = StationFinderNavigator()

    val accountNavigator = AccountNavigator()

    val payForFuelNavigator = PayForFuelNavigator()

    val walletNavigator = WalletNavigator()

    val rewardsNavigator = RewardsNavigator()

    val referralNavigator = ReferralNavigator()

    val registrationNavigator = RegistrationNavigator()

    val dialogPresenter = LinkDialogPresenter()

    /** Click & collect: this app's pre-order. */
    val clickAndCollectNavigator: ClickAndCollectNavigator? = ClickAndCollectNavigator()

    /** The US market's loyalty screens: none in this (Australian) app. */
    val usLoyaltyNavigator: Any? = null

    /** The loyalty screens of markets without rewards: none in this (Australian) app. */
    val otherLoyaltyNavigator: Any? = null

    val session = Session()

    private val homeNavigator = HomeNavigator()

    fun homeNavigator(): HomeNavigator = homeNavigator

    /** The signed-in user's session, as the app's sign-in stored it. */
    class Session {
        /** The stored access token, or null when nobody is signed in. */
        fun getToken(): String? {
            val context: Context = AppContextHolder.instance?.provider?.getContext() ?: return null
            if (AppSession.instance == null) {
                AppSession.instance = AppSession()
            }
            return AppSession.instance.authApi.getStoredToken(context)
        }
    }

    companion object {
        @JvmField
        var instance: FeatureRegistry? = null
    }
}
