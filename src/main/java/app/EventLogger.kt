package app

import android.util.Log

/**
 * Writes the app's analytics events (name and parameters) to the log, while the user lets the app record their
 * activity (TrackingChoice).
 */
object EventLogger {

    private const val TAG = "EventLogger"

    @JvmStatic
    fun getInstance(): EventLogger = this

    /** An event with no parameters, as the screens of package o log it. */
    fun logEvent(context: android.content.Context?, name: String) = logEvent(name)

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, parameters: Map<String, String?> = emptyMap()) {
        if (!TrackingChoice.isOn()) return
        Log.i(TAG, "$name $parameters")
    }
}
