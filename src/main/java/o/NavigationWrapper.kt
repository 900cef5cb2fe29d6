package o

import android.view.View
import androidx.fragment.app.Fragment
import app.BaseNavigationActivity

/**
 * The main screen's navigation as the screens use it: screens are shown in the current main
 * activity, whose bottom navigation and app bar they set. Nothing happens while no main activity is
 * held.
 */
class NavigationWrapper : Navigator {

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

    // Navigator (the Scan & Go screen's)

    override fun openAccount(context: android.content.Context?, addToBackStack: Boolean) =
        homeFeatureRegistry().accountNavigator.openAccount(TransitionType.SLIDE_RIGHT)

    /** The main screen's home tab. */
    override fun openMain(clearStack: Boolean, showSplash: Boolean, animate: Boolean) {
        host()?.navigationView?.selectedItemId = com.bp.mobile.bpme.aus.R.id.navigation_home
    }

    override fun payments(host: app.HostActivity?): PaymentScreens = PaymentScreens(host as? android.content.Context ?: host())

    /** The wallet's add-card screen; the result comes back to [onResult] once the user returns. */
    override fun addCard(onResult: (Boolean) -> Unit) {
        homeFeatureRegistry().walletNavigator.openPaymentMethods(true, false, false)
        pendingResult = onResult
    }

    override fun addPayPal(onResult: (Boolean) -> Unit) {
        homeFeatureRegistry().walletNavigator.openPaymentMethods(false, false, false)
        pendingResult = onResult
    }

    /** Given the payment result once the payment methods screen is left. */
    var pendingResult: ((Boolean) -> Unit)? = null
}
