package o

import kotlin.jvm.functions.Function0

/**
 * Callback for the rewards cards section: when AppConfig holds a rewards cards modal it shows that
 * modal, otherwise it only logs a REWARDS_CARDS screen view. AppConfig is checked again before the
 * modal is read a second time.
 */
internal object RewardsCardsClickHandler : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        if (AppConfig.instance!!.rewardsCardsModal != null) {
            if (AppConfig.instance == null) {
                AppConfig.instance = AppConfig()
            }
            AppConfig.instance!!.rewardsCardsModal!!.show()
        } else {
            PageSectionsAnalyticsTracker.logSectionScreenView(PageSectionsAnalyticsTracker.Section.REWARDS_CARDS)
        }
    }
}
