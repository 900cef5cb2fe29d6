package util

import android.content.Context

/** Click tracking of the app's buttons, as the loading button reports a click. */
object EventTracker {
    @JvmStatic
    fun track(buttonName: String, context: Context) {
        app.AnalyticsTracker.trackButtonClick(buttonName, context)
    }
}
