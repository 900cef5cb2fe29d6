package app

import android.content.Context

/** A tap the analytics hear of (AnalyticsTracker's button clicks). */
object EventTracker {
    @JvmStatic
    fun track(name: String, context: Context) {
        AnalyticsTracker.trackButtonClick(name, context)
    }
}

/** A named analytics event without parameters (EventLogger). */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(name: String) {
        EventLogger.logEvent(name, emptyMap())
    }
}

/** The transition enum as the sign-in screens spell it. */
typealias ScreenTransition = TransitionType
