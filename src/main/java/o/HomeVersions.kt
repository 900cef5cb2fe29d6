package o

import android.content.Context
import androidx.fragment.app.Fragment
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

/**
 * Which home a signed-in user sees: the newer homes by their flags, as the app's location helpers read them
 * (o/DefaultDeviceFactory.kt, o/MessagePayload.kt: isHomescreenV2Enabled / isHomescreenV3Enabled, false when the flag
 * is absent or the flag client fails). `enable-homescreen-v2`: the Compose home (ComposeHomeFragment); else
 * `enable-homescreen-v3`: the view-binding home (o/LocationPermissionFragment.kt). With neither, null: the screen
 * factory shows its own (classic) screen.
 */
object HomeVersions {

    /** The newer home for the user signed in on this device, or null (signed out, or no newer home's flag on). */
    @JvmStatic
    fun newerHome(context: Context?): Fragment? {
        if (context == null || !signedIn(context)) return null
        return when {
            isHomescreenV2Enabled() -> ComposeHomeFragment.newInstance()
            isHomescreenV3Enabled() -> LocationPermissionFragment()
            else -> null
        }
    }

    /** A session is stored the way sign-in stores it (SignInSession). */
    @JvmStatic
    fun signedIn(context: Context): Boolean = context.getAppPreferences().contains(SignInSession.TOKEN_KEY)

    @JvmStatic
    fun isHomescreenV2Enabled(): Boolean = flag("enable-homescreen-v2")

    @JvmStatic
    fun isHomescreenV3Enabled(): Boolean = flag("enable-homescreen-v3")

    private fun flag(key: String): Boolean = try {
        LDClient.get().boolVariation(key, false)
    } catch (e: LaunchDarklyException) {
        false
    }
}
