package o

import android.app.Activity
import app.AuthNavigator
import java.lang.ref.Reference

/**
 * The app's services as the More tab and its rows use them: the main screen's navigation, the
 * navigators of the screens the rows open, and the current activity. Created lazily by its callers
 * through [instance].
 */
class AppConfig {

    val navigationWrapperI = NavigationWrapper()

    /** The main screen's own entries (cards, chat, transactions, the card security notice). */
    val baseActivity = MainScreenActions()

    /** The app's account navigator (the one the links open screens through, FeatureRegistry's). */
    val accountNavigator: AccountNavigator
        get() = registry().accountNavigator

    /** The app's station finder navigator (FeatureRegistry's). */
    val stationFinderNavigator: StationFinderNavigator
        get() = registry().stationFinderNavigator

    /** The passwordless sign-in and the other sign-up screens (app.AuthNavigator). */
    val authNavigator: AuthNavigator
        get() = AuthNavigator.instance

    /** The rewards cards that the More tab's row shows (RewardsCardsClickHandler). */
    var rewardsCardsModal: RewardsCardsModal? = RewardsCardsModal()

    /** The shared current activity. */
    val activityReference: Reference<Activity>?
        get() = ActivityHolder.instance?.activityRef

    private fun registry(): FeatureRegistry {
        if (FeatureRegistry.instance == null) {
            FeatureRegistry.instance = FeatureRegistry()
        }
        return FeatureRegistry.instance!!
    }

    companion object {
        @JvmField
        var instance: AppConfig? = null
    }
}

/** The rewards cards as the More tab's row opens them: the rewards cards screen (app/LoyaltyCardsFragment.kt). */
class RewardsCardsModal {
    fun show() {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        if (FeatureRegistry.instance == null) {
            FeatureRegistry.instance = FeatureRegistry()
        }
        FeatureRegistry.instance!!.rewardsNavigator.openRewardsCards(activity)
    }
}
