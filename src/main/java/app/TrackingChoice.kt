package app

import o.getAppPreferences

/**
 * The user's activity tracking choice as the app's analytics read it: the activity tracking screen
 * (o/ActivityTrackingFragment.kt) keeps it in the app's preferences, on until the user switches it off. While it is
 * off, the app's analytics events are not recorded.
 */
object TrackingChoice {

    /** The preference the activity tracking screen keeps the choice under. */
    const val KEY = "activity_tracking_enabled"

    /** Whether the user lets the app record their activity (true before the app has a context). */
    @JvmStatic
    fun isOn(): Boolean {
        val context = core.AppContextHolder.instance?.contextProvider?.getContext() ?: return true
        return context.getAppPreferences().getBoolean(KEY, true)
    }
}
