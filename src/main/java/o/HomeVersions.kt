package o

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Which home a signed-in user sees: the newer homes by their flags, as the home's location helper reads them
 * (o/DefaultDeviceFactory.kt: isHomescreenV2Enabled / isHomescreenV3Enabled, false when the flag is absent or the
 * flag client fails). `enable-homescreen-v2`: the Compose home (ComposeHomeFragment); else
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
    fun isHomescreenV2Enabled(): Boolean = DefaultDeviceFactory.isHomescreenV2Enabled()

    @JvmStatic
    fun isHomescreenV3Enabled(): Boolean = DefaultDeviceFactory.isHomescreenV3Enabled()
}
