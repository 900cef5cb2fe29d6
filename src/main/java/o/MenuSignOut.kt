package o

import app.AppNavigator
import app.BaseNavigationActivity

/**
 * The navigation menu's sign-out item (the session managers the onboarding and registration
 * libraries hand to ServiceLocator): the session ends and the landing page shows in the current
 * activity.
 */
object MenuSignOut {

    @JvmStatic
    fun signOut() {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        // On the sign-in screen its own logout hook restarts the sign-in; elsewhere the landing page shows.
        val signInLogout = (activity as? BaseNavigationActivity)?.logoutListener
        LogoutDataSourceImpl(activity).logout { signInLogout?.invoke() ?: AppNavigator.getInstance().openLandingPage() }
    }
}
