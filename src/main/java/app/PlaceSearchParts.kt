package app

import android.content.Context
import android.util.Log

/**
 * What app/PlaceSearchHandler.java reports a place search to (created on first use): its trackers, each told of a
 * failed fetch, a recovery, the number of predictions and a search without any.
 */
class TrackerRegistry {
    @JvmField
    val trackers: List<Tracker> = listOf(PlaceSearchAnalyticsTracker())

    companion object {
        @JvmField
        var instance: TrackerRegistry? = null
    }
}

/** One tracker of the place search's outcomes. */
interface Tracker {
    fun logFetchError(context: Context, description: String, sessionId: String)

    fun logRecovery(context: Context, description: String, sessionId: String)

    fun logResultCount(context: Context, count: String)

    fun logNoResults(context: Context, description: String, sessionId: String, query: String)
}

/** The place search's outcomes as analytics events (AnalyticsTracker.trackEvent). */
class PlaceSearchAnalyticsTracker : Tracker {
    override fun logFetchError(context: Context, description: String, sessionId: String) =
        AnalyticsTracker.trackEvent("place_search_error")

    override fun logRecovery(context: Context, description: String, sessionId: String) =
        AnalyticsTracker.trackEvent("place_search_recovered")

    override fun logResultCount(context: Context, count: String) =
        AnalyticsTracker.trackEvent("place_search_results_$count")

    override fun logNoResults(context: Context, description: String, sessionId: String, query: String) =
        AnalyticsTracker.trackEvent("place_search_no_results")
}

/** Who is searching, as the trackers name them: the signed-in user's id ("" without one). */
object ContextDescriber {
    @JvmStatic
    fun describe(context: Context): String = o.UserInfo.getSalesforceId(context)
}

/** This run of the app (o.SessionInfo's id). */
object SessionInfo {
    @JvmStatic
    fun currentId(): String = o.SessionInfo.getSessionId()
}

/** The debug log. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("PlaceSearch", message)
    }
}
