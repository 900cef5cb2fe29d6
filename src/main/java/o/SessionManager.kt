package o

import android.app.Activity
import java.lang.ref.Reference

/**
 * The signed-in session as the screens reach it, created on first use through [instance]: its
 * tasks (token, user, the screen after sign-in) and the current activity.
 */
class SessionManager {

    @JvmField
    val tasks = SessionTasks()

    /** The shared current-activity reference (ActivityHolder), or null while none is held. */
    val activityRef: Reference<Activity>?
        get() = ActivityHolder.instance?.activityRef

    companion object {
        @JvmField
        var instance: SessionManager? = null
    }
}
