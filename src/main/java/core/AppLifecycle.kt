package core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Activity callbacks of the application: o.ActivityLifecycleTracker. */
typealias AppActivityCallbacks = o.ActivityLifecycleTracker

/** Observer of the process lifecycle's start and stop (an androidx lifecycle observer). */
interface AppLifecycleObserver : LifecycleEventObserver {
    fun onStart(owner: LifecycleOwner) {}

    fun onStop(owner: LifecycleOwner) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            else -> Unit
        }
    }
}

/** Whether the app's process is in the foreground (between process start and stop). */
object ForegroundTracker {
    @JvmStatic
    var isInForeground = false
        private set

    fun onForeground() {
        isInForeground = true
    }

    fun onBackground() {
        isInForeground = false
    }
}
