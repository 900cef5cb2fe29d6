package app

import android.util.Log

/**
 * Writes the app's analytics events (name and parameters) to the log.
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
        Log.i(TAG, "$name $parameters")
    }
}
