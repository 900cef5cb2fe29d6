package o

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The home screen the app shows: on the bottom navigation's home tab and the dashboard menu item, for the `home`
 * link, and for a signed-in user after the splash and at the end of sign-in (AppNavigator's screen factory). The
 * classic home (o/HomeScreenFragment.kt) is shown to a signed-in user and to a guest alike; the newer homes of the
 * flags enable-homescreen-v2 / -v3 come from their area where it joins.
 */
object HomeScreens {

    @JvmStatic
    fun create(context: Context?): Fragment = HomeVersions.newerHome(context) ?: DefaultHomeScreenFragment.newInstance()

    /** A session is stored the way sign-in stores it (SignInSession: the token and the user). */
    @JvmStatic
    fun isSignedIn(context: Context?): Boolean {
        val prefs = context?.getAppPreferences() ?: return false
        return prefs.getString(SignInSession.TOKEN_KEY, null) != null && prefs.getString(SignInSession.USER_INFO_KEY, null) != null
    }
}
