package app

import android.content.Context
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

/** Feature switches served by LaunchDarkly; a flag that cannot be read is off. */
class FeatureToggles private constructor() {

    fun isEnabled(context: Context, key: String): Boolean {
        return try {
            LDClient.get().boolVariation(key, false)
        } catch (e: LaunchDarklyException) {
            false
        }
    }

    companion object {
        @JvmStatic
        val instance = FeatureToggles()
    }
}
