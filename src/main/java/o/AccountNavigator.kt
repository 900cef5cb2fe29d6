package o

import androidx.fragment.app.Fragment
import app.AuthNavigator
import app.TransitionType

/**
 * Opens the account screens. The account overview (o/AccountFragment.kt, J55) is not in the build yet:
 * its area shows it from [openAccount].
 */
class AccountNavigator {

    fun openAccount(transition: TransitionType) {
        AccountOverview.open(transition)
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

    /** The "check your inbox" screen of the passwordless sign-in for [email] (app.AuthNavigator's). */
    fun buildFragment(email: String, isPasswordless: Boolean, isFromSharePoints: Boolean, comingFromName: String): Fragment =
        AuthNavigator.instance.buildFragment(email, isPasswordless, isFromSharePoints, comingFromName)
}
