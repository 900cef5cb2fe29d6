/*
 * Process-wide mutable map of flag names to on or off, empty until assigned.
 */
package o

object FeatureFlagHolder {

    @JvmField
    var featureFlags: Map<String, Boolean> = emptyMap()
}
