package o

import android.app.Activity
import android.app.Dialog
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

    val accountNavigator = AccountNavigator()

    val stationFinderNavigator = StationFinderNavigator()

    val authNavigator = AuthNavigator()

    /** The rewards cards dialog while a screen offers one; null otherwise. */
    var rewardsCardsModal: Dialog? = null

    /** The shared current activity. */
    val activityReference: Reference<Activity>?
        get() = ActivityHolder.instance?.activityRef

    companion object {
        @JvmField
        var instance: AppConfig? = null
    }
}
