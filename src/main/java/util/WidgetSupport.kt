package util

import android.content.Context

/** A span that draws a drawable in the text (the loading button's icon). */
typealias DrawableSpan = android.text.style.ImageSpan

/** Click tracking of the app's buttons, as the loading button reports a click. */
object EventTracker {
    @JvmStatic
    fun track(buttonName: String, context: Context) {
        app.AnalyticsTracker.trackButtonClick(buttonName, context)
    }
}
