package o

import android.content.Context
import app.AppNavigator
import app.TransitionType

/** Opens the home screen. */
class HomeNavigator {

    /** Goes back to the app's first screen after the start (AppNavigator's screen factory chooses it). */
    fun openHome(context: Context) {
        val host = NavigationTarget.host() ?: return
        host.resetNavigation()
        host.showFragment(AppNavigator.getInstance().screenFactory.createNextScreen(), false, true, TransitionType.NONE)
    }
}
