package repackaged

import com.launchdarkly.sdk.EvaluationDetail
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient

/** The app's access to its LaunchDarkly feature flags. */
class LaunchDarklyHolder {

    /** The flag's value (the default when the flag is absent), with the reason only when asked for. */
    fun getFeatureFlag(flagKey: String, defaultValue: LDValue, withReason: Boolean): EvaluationDetail<LDValue> {
        val detail = LDClient.get().jsonValueVariationDetail(flagKey, defaultValue)
        return if (withReason) detail else EvaluationDetail.fromValue(detail.value, detail.variationIndex, null)
    }

    companion object {
        private var instance: LaunchDarklyHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): LaunchDarklyHolder {
            if (instance == null) {
                instance = LaunchDarklyHolder()
            }
            return instance!!
        }
    }
}
