package app

import androidx.fragment.app.Fragment

/** The host side of the splash and landing flow. */
interface NavigationHost {

    /** Prepares the host for the full-screen splash: no bottom navigation. */
    fun setupForSplash()

    fun onLoadingStarted()

    fun resetNavigation()

    fun showFragmentWithAnimation(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation)

    fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean)

    fun showBackgroundProgress()

    fun hideProgressIndicator()

    /** Shows a message dialog; [action] runs when the user confirms it. */
    fun showMessage(title: String, description: String, action: (() -> Unit)?)

    fun onErrorDialogDismissed()
}
