/*
 * Sends named analytics events through the AppsFlyer SDK. track forwards to logEvent, which
 * applies any stored customer ID by passing a CustomerUserIdSetter to Utils.awaitAnalyticsInit. It
 * then logs the event with its value map and writes a line to EventLog.
 */
package o

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker {
    companion object {
        @JvmStatic
        fun track(eventName: String, context: Context) {
            logEvent(eventName, context, true)
        }

        @Suppress("UNUSED_PARAMETER")
        fun logEvent(eventName: String, context: Context, success: Boolean) {
            val eventValues: MutableMap<String, Any> = HashMap<String, Any>()
            eventValues["af_success"] = true

            // An empty stored ID skips this step, so the event is logged without setting a
            // customer ID.
            if (CustomerIdStore.getCustomerId(context).isNotEmpty()) {
                setCustomerUserId(CustomerIdStore.getCustomerId(context))
            }

            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
            EventLog.log("$eventName triggered with true")
        }

        fun setCustomerUserId(userId: String) {
            Utils.awaitAnalyticsInit(CustomerUserIdSetter(userId))
        }
    }
}
