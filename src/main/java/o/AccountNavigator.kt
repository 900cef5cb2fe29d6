package o

import app.TransitionType

/**
 * Opens the account screens. The account overview (o/AccountFragment.kt, J55) and the settings
 * (o/HttpStack.java, J58) are not in the build yet: their area shows them from these two methods.
 */
class AccountNavigator {

    fun openAccount(transition: TransitionType) {
        AccountOverview.open(transition)
    }

    fun openSettings() {
    }
}
