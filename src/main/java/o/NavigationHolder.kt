package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.TransitionType

/** The main screen's navigation as the pay-for-fuel screens reach it (created on first use). */
class NavigationHolder {
    val navigator = MainScreenNavigator()

    /** The activity in front (the one shared reference that the base activity sets). */
    val activityRef: java.lang.ref.Reference<android.app.Activity>?
        get() = ActivityHolder.instance?.activityRef

    val tagProvider = FragmentTagProvider()

    companion object {
        @JvmField
        var instance: NavigationHolder? = null
    }
}

/** Shows screens in the current main screen and sets its toolbar; keeps the current screen's close action. */
class MainScreenNavigator {
    /** What the toolbar's close does on the current screen (null: the default). */
    var closeListener: (() -> Unit)? = null
        private set

    fun setCloseListener(listener: (() -> Unit)?) {
        closeListener = listener
    }

    fun setHeader(title: String, background: Int) {
        NavigationTarget.host()?.setToolbar(title, background)
    }

    fun openFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) {
        NavigationTarget.host()?.showFragment(fragment, addToBackStack, replace, transition)
    }

    /** The screen that [loadDestination] found, until the next load. */
    private var destination: Fragment? = null

    /**
     * Finds the main screen's destination for the signed-in user (the home tab's screen, as the main screen makes it)
     * and reports it to [callback]; without a main screen in front, an error. [clearStack] and [animate] are how the
     * caller means to show it.
     */
    fun loadDestination(context: android.content.Context?, clearStack: Boolean, callback: NavigationCallback, animate: Boolean) {
        val activity = NavigationTarget.fragmentActivity()
        if (activity == null || context == null) {
            destination = null
            callback.onError()
            return
        }
        destination = HomeScreens.create(context)
        callback.onSuccess()
    }

    /** The destination that the last [loadDestination] found (null after an error). */
    fun currentFragment(): Fragment? = destination

    /** The main screen is in front (resumed). */
    fun isActive(): Boolean =
        NavigationTarget.fragmentActivity()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    /** The back stack can be changed now (the main screen has not saved its state). */
    fun canNavigateBack(): Boolean {
        val activity: FragmentActivity = NavigationTarget.fragmentActivity() ?: return false
        return !activity.isFinishing && !activity.supportFragmentManager.isStateSaved
    }
}

/** The back stack name of the screen in front of the main screen (null for a screen added without one). */
class FragmentTagProvider {
    fun currentFragmentTag(): String? {
        val manager = NavigationTarget.fragmentActivity()?.supportFragmentManager ?: return null
        val count = manager.backStackEntryCount
        return if (count == 0) null else manager.getBackStackEntryAt(count - 1).name
    }
}
