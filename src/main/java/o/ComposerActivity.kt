package o

import app.AppNavigator
import app.HostActivity
import app.TransitionType

/** The activity the consent step reads as the current one (AppSession.currentActivity): the app's navigation activity. */
interface AppActivity {
    /** Closes every activity of the task (the Activity's own). */
    fun finishAffinity()
}

/**
 * The current activity as the consent step resets it (o/ConsentPresenterImpl.java): its back stack cleared, then the
 * screen for the sign-in state shown.
 */
interface ComposerActivity : AppActivity, HostActivity, ComposerHost {
    fun resetState() = resetNavigation()

    /** Shows the app's screen for [signedIn] (AppNavigator's next screen reads the stored session itself). */
    fun updateState(signedIn: Boolean, addToBackStack: Boolean, animate: Boolean) {
        showFragment(AppNavigator.getInstance().screenFactory.createNextScreen(), addToBackStack, true,
            if (animate) TransitionType.SLIDE_RIGHT else TransitionType.NONE)
    }
}
