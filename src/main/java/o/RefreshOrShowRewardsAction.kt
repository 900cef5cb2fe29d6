/*
 * Branches on whether the shared ProfileHolder has a rewards list. Without one it only records the
 * rewards-cards event; with one it refreshes messages through the holder's repository.
 */
package o

import kotlin.jvm.functions.Function0

object RefreshOrShowRewardsAction : FunctionBase(0), Function0<Unit> {
    override fun invoke() {
        refreshOrShow()
    }

    fun refreshOrShow() {
        ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
        if (ProfileHolder.instance!!.rewardsList == null) {
            EventTracker.track(EventTracker.Event.REWARDS_CARDS)
        } else {
            ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
            val repository: MessageRepository = ProfileHolder.instance!!.repository
            repository.refreshMessages()
        }
    }
}
