package app

import android.util.Log

/**
 * Writes the app's analytics events (name and parameters) to the log, while the user lets the app record their
 * activity (TrackingChoice).
 */
object EventLogger {

    private const val TAG = "EventLogger"

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, parameters: Map<String, String?> = emptyMap()) {
        if (!TrackingChoice.isOn()) return
        Log.i(TAG, "$name $parameters")
    }
}
