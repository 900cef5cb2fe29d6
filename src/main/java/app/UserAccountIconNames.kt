package app

// Names of the account icon flag reader (app/UserAccountIconFeature.kt), written from its calls.

/** What the app's flag readers are (UserAccountIconFeature); it declares nothing they must answer. */
interface FeatureToggle

/** The feature flag client (LaunchDarkly's stand-in, through app/FeatureFlagClient.kt). */
object FlagClientProvider {
    @JvmStatic
    fun client(): FeatureFlagClient = FeatureFlagClient.getInstance()
}

/** The mismatch's packed id, as the account icon's integrity block reads it. */
fun util.IntegrityEvent.packedId(): Long = getEventId()
