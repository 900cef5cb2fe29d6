package o

import android.content.Context
import o.StationFinderNavigator.Companion.open

/**
 * Opens the page a Google Assistant request asked for. The request arrives as a link, often before
 * the main screen is up: the page is kept and opened once the main screen shows ([openPending]).
 */
object AssistantNavigator {

    enum class AssistantSubPage(val screen: Message.Attachment.Screen) {
        MY_REWARDS(Message.Attachment.Screen.REWARDS_ASSISTANT),
        SPEND_CHALLENGE(Message.Attachment.Screen.MONTHLY_REWARDS_PROGRESS),
        STATION_FINDER(Message.Attachment.Screen.CLOSEST_STATION),
        FUELLING(Message.Attachment.Screen.PAY_FOR_FUEL)
    }

    private var pending: AssistantSubPage? = null

    @JvmStatic
    fun open(page: AssistantSubPage) {
        pending = page
    }

    @JvmStatic
    fun reset() {
        pending = null
    }

    /** Opens the kept page in the main screen; false when none is kept. */
    @JvmStatic
    fun openPending(context: Context): Boolean {
        val page = pending ?: return false
        pending = null
        if (FeatureRegistry.instance == null) {
            FeatureRegistry.instance = FeatureRegistry()
        }
        val registry = FeatureRegistry.instance!!
        when (page) {
            AssistantSubPage.MY_REWARDS -> registry.rewardsNavigator.openRewards(context)
            AssistantSubPage.SPEND_CHALLENGE -> registry.rewardsNavigator.openMonthlyProgress()
            AssistantSubPage.STATION_FINDER -> registry.stationFinderNavigator.open(false, fromDeeplink = true)
            AssistantSubPage.FUELLING -> registry.payForFuelNavigator.open(false)
        }
        // The link's screen is open: it is no longer pending.
        Message.Attachment.clearPending(page.screen)
        return true
    }
}
