package o

import app.LandingNavigation
import app.TransitionType

/** Opens registration. */
class RegistrationNavigator {

    /** Shows the first registration screen, as the landing page's register button does. */
    fun openRegistration() {
        NavigationTarget.host()?.showFragment(
            LandingNavigation.createRegistrationFragment(), true, false, TransitionType.SLIDE_RIGHT
        )
    }
}
