package o

import android.content.Context
import app.AnalyticsTracker

/**
 * The app's loyalty-service client under the name its Rx handlers give it (`LifecycleMetricsBuilder`, not Adobe's
 * class): the handlers (`AccessTokenMapper`, `RunnableTokenConsumer`, `ListenerHubBootedAudienceManager`, ...) are the
 * lambdas of the loyalty repository (access token `nvcip`, card request, user data, earn preference, coffee
 * redemption), which the build holds as [LoyaltyRewardsManager]; this is that class. Its static members are what
 * the handlers call: a refused loyalty call is reported as the analytics API-call event.
 */
class LifecycleMetricsBuilder : LoyaltyRewardsManager() {
    companion object {
        /** Reports loyalty call [apiRequest] with the service's [status] or the HTTP [errorCode] (either may be null). */
        @JvmStatic
        fun logEvent(context: Context, apiRequest: String?, status: String?, errorCode: String?) =
            AnalyticsTracker.trackHttpApiCall(context, apiRequest, status, null, errorCode, null, null)

        /** [logEvent] as the access-token, enrolment and user-data error handlers name it. */
        @JvmStatic
        fun write(context: Context, apiRequest: String?, status: String?, errorCode: String?) =
            logEvent(context, apiRequest, status, errorCode)

        /** Runs [action] (a handler's retry or follow-up). */
        @JvmStatic
        fun runAction(action: Runnable) = action.run()
    }
}
