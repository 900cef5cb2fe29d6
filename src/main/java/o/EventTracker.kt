package o

import app.AnalyticsTracker
import app.EventLogger
import app.TimeConstants

/** Logs the app's named analytics events (a row tapped, a screen opened). */
object EventTracker {

    @JvmStatic
    fun logEvent(name: String, context: android.content.Context) = track(name)

    @JvmStatic
    fun track(name: String) {
        EventLogger.logEvent(
            name,
            mapOf(
                "timestamp" to TimeConstants.getCurrentTimeStamp(),
                "screen_name" to (AnalyticsTracker.currentScreenName ?: "N/A")
            )
        )
    }

    /** The links' events (the co-brand card's screen and its application's return, registration). */
    object Event {
        const val FNBO_SCREEN = "fnbo_screen"
        const val FNBO_APPLICATION_COMPLETE = "fnbo_application_complete"
        const val REGISTRATION = "registration"
    }
}
