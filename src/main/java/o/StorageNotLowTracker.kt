/*
 * Reports whether device storage is not low. It reads the current state from the sticky storage
 * broadcast, then follows later OK/LOW broadcasts. initialState and onReceive both use filter(),
 * so they see the same two actions.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tracks whether device storage is not low, based on the storage OK/LOW broadcasts.
 */
class StorageNotLowTracker(context: Context, listener: Delegate) : StateReceiver(
    context,
    listener
) {
    override val initialState: Any?
        get() {
            // Registering a null receiver only returns the last sticky intent. With no such
            // intent, or one without an action, the state counts as true (not low).
            val intent = context.registerReceiver(null, filter()) ?: return true
            return if (intent.action == null) true
            else when (intent.action) {
                Intent.ACTION_DEVICE_STORAGE_LOW -> false
                Intent.ACTION_DEVICE_STORAGE_OK -> true
                else -> null
            }
        }

    override fun filter(): IntentFilter {
        return IntentFilter().apply {
            addAction(Intent.ACTION_DEVICE_STORAGE_OK)
            addAction(Intent.ACTION_DEVICE_STORAGE_LOW)
        }
    }


    override fun onReceive(intent: Intent) {
        if (intent.action == null) return
        TrackerLogger.get()

        when (intent.action) {
            Intent.ACTION_DEVICE_STORAGE_LOW -> dispatch(false)
            Intent.ACTION_DEVICE_STORAGE_OK -> dispatch(true)
        }
    }

    companion object {
        init {
            TrackerLogger.tag("StorageNotLowTracker")
        }
    }
}
