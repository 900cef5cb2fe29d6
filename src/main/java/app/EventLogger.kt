package app

import android.util.Log

/**
 * Writes the app's analytics events (name and parameters) to the log.
 */
object EventLogger {

    private const val TAG = "EventLogger"

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, parameters: Map<String, String?> = emptyMap()) {
        Log.i(TAG, "$name $parameters")
    }
}
