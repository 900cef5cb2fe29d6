package app

/** The sign-in screen as LoginWebViewFragment names it. */
typealias LoginViewListener = o.MobileWalletScreen

/**
 * The activity that hosts the sign-in screen: its navigation and its logout hook (LoginWebViewFragment).
 */
interface Navigator {

    /** [listener] runs when the signed-in session is logged out; null removes it. */
    fun setOnLogoutListener(listener: (() -> Unit)?)

    fun resume()

    fun navigateTo(fragment: androidx.fragment.app.Fragment, addToBackStack: Boolean, replace: Boolean, animation: FragmentAnimation)

    /** Readies the navigation for the signed-in screens. */
    fun prepare()

    fun replaceFragment(fragment: androidx.fragment.app.Fragment, addToBackStack: Boolean, animate: Boolean)

    fun onLoginViewDestroyed()
}

typealias FragmentAnimation = TransitionType

/** The landing page is where a signed-out user starts. */
typealias StartFragment = BaseLandingFragment
