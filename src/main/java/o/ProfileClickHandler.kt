package o

import kotlin.jvm.functions.Function0

/**
 * Callback for the profile row: it creates a new profile fragment, pushes it with a slide-right
 * transition through the navigation wrapper, and only then records a profile_screen event.
 */
internal object ProfileClickHandler : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        val navigationWrapper = AppConfig.instance!!.navigationWrapperI
        val profileFragment = ProfileScreens.createProfileFragment()
        navigationWrapper.navigateTo(profileFragment, true, false, TransitionType.SLIDE_RIGHT)
        EventTracker.track("profile_screen")
    }
}
