package o

import android.app.Activity
import java.lang.ref.WeakReference

/** A reference whose get() reads the one shared current activity (ActivityHolder's) each time. */
class CurrentActivityReference : WeakReference<Activity>(null) {
    override fun get(): Activity? = ActivityHolder.instance?.activityRef?.get()
}
