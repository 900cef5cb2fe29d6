package app

import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

/** App-wide settings read from the feature-flag service. */
object CentralConfig {

    /** Whether connectivity changes reach the screens' listeners (flag "share-connectivity-event", on by default). */
    @JvmStatic
    fun shareConnectivityEvent(): Boolean = try {
        LDClient.get().boolVariation("share-connectivity-event", true)
    } catch (e: LaunchDarklyException) {
        true
    }
}
