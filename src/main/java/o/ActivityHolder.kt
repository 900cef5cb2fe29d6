package o

import android.app.Activity
import java.lang.ref.Reference

/**
 * The single shared "current activity" slot. The base navigation activity (and the application's
 * activity lifecycle callbacks) set [activityRef]; every other holder spelling
 * (activityReference, currentActivity, ...) reads this one.
 */
class ActivityHolder {

    var activityRef: Reference<Activity>? = null

    companion object {
        @JvmField
        var instance: ActivityHolder? = null
    }
}
