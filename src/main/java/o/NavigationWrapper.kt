package o

import android.view.View
import androidx.fragment.app.Fragment
import app.BaseNavigationActivity

/**
 * The main screen's navigation as the screens use it: screens are shown in the current main
 * activity, whose bottom navigation and app bar they set. Nothing happens while no main activity is
 * held.
 */
class NavigationWrapper {

    private fun host(): BaseNavigationActivity? =
        ActivityHolder.instance?.activityRef?.get() as? BaseNavigationActivity

    /**
     * Shows [fragment] above ([replace] false) or in place of the current screen. A screen whose area
     * is not in the build yet comes as null from its factory: then nothing is shown.
     */
    fun navigateTo(fragment: Fragment?, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) {
        fragment ?: return
        host()?.showFragment(fragment, addToBackStack, replace, transition)
    }

    fun showBottomNavigation(show: Boolean) {
        host()?.navigationView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Marks [itemId] as the selected tab, without selecting it again. */
    fun updateBottomNavigation(itemId: Int) {
        host()?.navigationView?.menu?.findItem(itemId)?.isChecked = true
    }

    fun setAppBar(title: String, iconResId: Int, layoutResId: Int) {
        host()?.setupCustomToolbar(title, iconResId, layoutResId)
    }

    fun setToolbar(title: String, iconResId: Int, layoutResId: Int) {
        setAppBar(title, iconResId, layoutResId)
    }
}
