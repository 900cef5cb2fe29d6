package o

import android.app.Activity
import app.HostActivity
import java.lang.ref.WeakReference

/**
 * The current activity as the terms screen reads it: [activityReference] always gives the one shared current
 * activity (ActivityHolder's, which the base navigation activity sets), [activity] the host that was current when
 * the registry was made. Created on first use through [instance].
 */
class ActivityRegistry {

    @JvmField
    val activityReference: WeakReference<Activity> = CurrentActivityReference()

    @JvmField
    val activity: HostActivity? = activityReference.get() as? HostActivity

    companion object {
        @JvmField
        var instance: ActivityRegistry? = null
    }
}
