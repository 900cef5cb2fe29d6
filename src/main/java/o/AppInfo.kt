package o

import android.content.Context
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

/**
 * The installed app's version and package, and the version rules from the feature flags:
 * "minimum-app-version" (a version name), "new-version-message" (JSON of NewVersionMessage) and
 * "enable-version-check". Empty until initialize.
 */
class AppInfo {
    var versionName: String? = null
        private set
    var packageName: String? = null
        private set
    var minimumVersion: String? = null
        private set
    var newVersionJson: String? = null
        private set
    var isVersionCheckEnabled = false
        private set

    fun initialize(context: Context) {
        packageName = context.packageName
        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        try {
            val client = LDClient.get()
            minimumVersion = client.jsonValueVariationDetail("minimum-app-version", LDValue.ofNull()).value.stringValue()
            val message = client.jsonValueVariationDetail("new-version-message", LDValue.ofNull()).value
            newVersionJson = if (message.isNull) null else message.toJsonString()
            isVersionCheckEnabled = client.boolVariation("enable-version-check", false)
        } catch (e: LaunchDarklyException) {
            // Without flags there are no version rules.
        }
    }
}
