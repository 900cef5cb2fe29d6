package o

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Shows the refresh indicator, records the pull-to-refresh and hides the indicator again after a short delay. */
internal suspend fun preload(controller: BusySendingController, dispatcher: MutableState<Boolean>) {
    dispatcher.value = true
    // The tracker is created on first refresh, then reused.
    if (HomeClickTracker.instance == null) {
        HomeClickTracker.instance = HomeClickTracker()
    }
    HomeClickTracker.instance!!.trackEvent(controller.context, "PullToRefresh")
    // Keeps the indicator visible for at least 300 ms after tracking.
    delay(300L)
    dispatcher.value = false
}
