package app

import android.util.Log

/**
 * Writes the app's analytics events (name and parameters) to the log.
 */
object EventLogger {

    private const val TAG = "EventLogger"

    @JvmStatic
    fun logEvent(name: String, parameters: Map<String, String?>) {
        Log.i(TAG, "$name $parameters")
    }
}
