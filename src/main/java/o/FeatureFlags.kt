package o

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import repackaged.LaunchDarklyHolder

/** The LaunchDarkly flags as the consent settings and the home screen read them. */
class FeatureFlags private constructor() {

    /** A JSON flag's value as read. */
    class JsonFlag(@JvmField val value: LDValue)

    /** The JSON flag [key] (the default when absent). */
    @Throws(LaunchDarklyException::class)
    fun getJsonFlag(key: String, defaultValue: LDValue, withReason: Boolean): JsonFlag =
        JsonFlag(LaunchDarklyHolder.getInstance().getFeatureFlag(key, defaultValue, withReason).value)

    /** The app's local feature switches for testing location. */
    enum class Feature(val key: String) {
        MockLocation("enable-mock-location-provider")
    }

    companion object {
        private val INSTANCE = FeatureFlags()

        @JvmStatic
        fun getInstance(): FeatureFlags = INSTANCE

        /** Whether the position comes from a mocked location (flag "mock-location"). */
        @JvmStatic
        fun isLocationMocked(): Boolean = flag("mock-location")

        @JvmStatic
        fun isEnabled(feature: Feature): Boolean = flag(feature.key)

        /** Whether the transactions' rating sections are off (flag "disable-feedback"; off by default). */
        @JvmStatic
        fun isFeedbackDisabled(): Boolean = flag("disable-feedback")

        private fun flag(key: String): Boolean = try {
            com.launchdarkly.sdk.android.LDClient.get().boolVariation(key, false)
        } catch (e: LaunchDarklyException) {
            false
        }
    }
}
