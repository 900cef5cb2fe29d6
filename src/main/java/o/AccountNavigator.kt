package o

import androidx.fragment.app.Fragment
import app.FeatureFlagRepository
import app.TransitionType

/**
 * Opens the account screens, as the links, the More tab and the home call it: through the app's side of the account
 * screens, app/FeatureFlagRepository.kt (its openScreenFromFactory, openMainScreen and createFragment are these three).
 */
class AccountNavigator {

    /** Shows the account overview (o/AccountFragment.kt). */
    fun openAccount(transition: TransitionType) {
        FeatureFlagRepository.openScreenFromFactory(transition)
    }

    /** Shows the settings above the current screen. */
    fun openSettings() {
        FeatureFlagRepository.openMainScreen()
    }

    /** The "check your inbox" screen of the passwordless sign-in for [email]. */
    fun buildFragment(email: String, isPasswordless: Boolean, isFromSharePoints: Boolean, comingFromName: String): Fragment =
        FeatureFlagRepository.createFragment(email, isPasswordless, isFromSharePoints, comingFromName)
}
