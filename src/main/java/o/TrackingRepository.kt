package o

import android.content.Context
import com.appsflyer.AppsFlyerLib

/** Whether the user lets the app record their activity for analytics. */
interface TrackingRepository {

    fun isTrackingEnabled(context: Context): Boolean

    fun setTrackingEnabled(context: Context, enabled: Boolean)
}

/**
 * The user's choice, kept in the app's preferences (on until switched off), and handed to AppsFlyer,
 * which records the user's activity only while it is on.
 */
class TrackingRepositoryImpl : TrackingRepository {

    override fun isTrackingEnabled(context: Context): Boolean =
        context.getAppPreferences().getBoolean(TRACKING_KEY, true)

    override fun setTrackingEnabled(context: Context, enabled: Boolean) {
        context.getAppPreferences().edit().putBoolean(TRACKING_KEY, enabled).apply()
        AppsFlyerLib.getInstance().stop(!enabled, context)
    }

    companion object {
        const val TRACKING_KEY = "activity_tracking_enabled"
    }
}
