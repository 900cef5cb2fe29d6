package o

import app.AppNavigator

/**
 * The navigation menu's sign-out item (the session managers the onboarding and registration
 * libraries hand to ServiceLocator): the session ends and the landing page shows in the current
 * activity.
 */
object MenuSignOut {

    @JvmStatic
    fun signOut() {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        LogoutDataSourceImpl(activity).logout { AppNavigator.getInstance().openLandingPage() }
    }
}
