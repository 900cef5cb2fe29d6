package app

import com.launchdarkly.sdk.EvaluationDetail
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import repackaged.LaunchDarklyHolder

/**
 * Listens to changes of one feature flag.
 */
fun interface FlagListener {
    fun onFlagUpdated(flagKey: String)
}

/**
 * The app's LaunchDarkly feature flags, with listeners registered per flag key.
 */
class FeatureFlagClient {

    val flags = Flags()

    /** The flag's value ([defaultValue] when it is absent), with the reason only when asked for. */
    fun evaluate(flagKey: String, defaultValue: LDValue, withReason: Boolean): EvaluationDetail<LDValue> =
        LaunchDarklyHolder.getInstance().getFeatureFlag(flagKey, defaultValue, withReason)

    class Flags {
        private val listeners = HashMap<String, MutableList<FlagListener>>()

        /** The flag's value from LaunchDarkly; [defaultValue] when it is absent. */
        fun getBoolean(flagKey: String, defaultValue: Boolean): Boolean =
            LDClient.get().boolVariation(flagKey, defaultValue)

        fun addListener(flagKey: String, listener: FlagListener) {
            listeners.getOrPut(flagKey) { ArrayList() }.add(listener)
        }

        fun removeListener(flagKey: String, listener: FlagListener) {
            listeners[flagKey]?.remove(listener)
        }
    }

    companion object {
        private var instance: FeatureFlagClient? = null

        @JvmStatic
        fun getInstance(): FeatureFlagClient {
            if (instance == null) {
                instance = FeatureFlagClient()
            }
            return instance!!
        }
    }
}
