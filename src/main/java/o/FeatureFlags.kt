package o

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import repackaged.LaunchDarklyHolder

/** The LaunchDarkly flags as the consent settings read them: LaunchDarklyHolder's flags. */
class FeatureFlags private constructor() {

    /** A JSON flag's value as read. */
    class JsonFlag(@JvmField val value: LDValue)

    /** The JSON flag [key] (the default when absent). */
    @Throws(LaunchDarklyException::class)
    fun getJsonFlag(key: String, defaultValue: LDValue, withReason: Boolean): JsonFlag =
        JsonFlag(LaunchDarklyHolder.getInstance().getFeatureFlag(key, defaultValue, withReason).value)

    companion object {
        private val INSTANCE = FeatureFlags()

        @JvmStatic
        fun getInstance(): FeatureFlags = INSTANCE
    }
}
