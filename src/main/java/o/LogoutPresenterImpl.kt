package o

import app.AppNavigator

/**
 * Signs the user out once they confirm it in the logout dialog; then the landing page shows in
 * place of every screen, from Settings as from anywhere else.
 */
class LogoutPresenterImpl(
    private val dataSource: LogoutDataSource,
    private val view: LogoutView
) : LogoutPresenter {

    override fun onVerifyConfirmed(isFromSettings: Boolean, hasEmailVerified: Boolean) {
        dataSource.logout { AppNavigator.getInstance().openLandingPage() }
    }
}
