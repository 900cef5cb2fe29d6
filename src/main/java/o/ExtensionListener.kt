package o

import android.content.Context

/** Whether a session set-up (o/AuthManager.startLogin) is under way; the consent step waits while one runs. */
object ExtensionListener {
    @Volatile
    private var running = false

    @JvmStatic
    fun setRunning(value: Boolean) {
        running = value
    }

    @JvmStatic
    fun isRunning(context: Context?): Boolean = running
}
