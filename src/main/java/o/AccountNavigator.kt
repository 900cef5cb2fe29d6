package o

import androidx.fragment.app.Fragment
import app.TransitionType

/**
 * Opens the account screens. The account overview (o/AccountFragment.kt, J55) is not in the build yet:
 * its area shows it from [openAccount].
 */
class AccountNavigator {

    fun openAccount(transition: TransitionType) {
    }

    /** Shows the settings above the current screen. */
    fun openSettings() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.navigationWrapperI.navigateTo(
            SettingsScreens.createSettingsFragment(), true, false, TransitionType.SLIDE_RIGHT
        )
    }

    /**
     * The passwordless sign-in screen for [link] (the sign-in area's web sign-in) is not in the build
     * yet: its area returns it from here. Until then nothing opens.
     */
    fun buildFragment(link: String, isPasswordless: Boolean, isRegisterFlow: Boolean, promoCode: String): Fragment? = null
}
