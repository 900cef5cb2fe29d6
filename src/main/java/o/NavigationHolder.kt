package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.TransitionType

/** The main screen's navigation as the pay-for-fuel screens reach it (created on first use). */
class NavigationHolder {
    val navigator = MainScreenNavigator()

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

    /** The main screen is in front (resumed). */
    fun isActive(): Boolean =
        NavigationTarget.fragmentActivity()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    /** The back stack can be changed now (the main screen has not saved its state). */
    fun canNavigateBack(): Boolean {
        val activity: FragmentActivity = NavigationTarget.fragmentActivity() ?: return false
        return !activity.isFinishing && !activity.supportFragmentManager.isStateSaved
    }
}
