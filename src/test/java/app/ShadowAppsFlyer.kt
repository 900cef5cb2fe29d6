package app

import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test only: AppsFlyer's SDK (af-android-sdk 6.13.0, `AppsFlyerLib.getInstance()` is its internal AFb1vSDK) cannot log
 * an in-app event under Robolectric (its event thread's class set-up fails and ends the process). The events the app
 * logs are kept here instead.
 */
@Implements(className = "com.appsflyer.internal.AFb1vSDK", isInAndroidSdk = false)
class ShadowAppsFlyer {
    @Implementation
    fun logEvent(context: Context, name: String, values: Map<String, Any>?) {
        events.add(name)
    }

    companion object {
        @JvmField
        val events = ArrayList<String>()
    }
}
