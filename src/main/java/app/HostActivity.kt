package app

import androidx.fragment.app.Fragment

/** The activity screens are shown in, as the screens see it. */
interface HostActivity {

    fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation)

    /** Clears the screens stacked above the current tab. */
    fun resetNavigation()

    fun onScreenResumed()

    /** The host lays its current screen out again after a configuration change. */
    fun addOnConfigurationChangedListener()

    /** The host's title bar shows [title] over the [background] drawable. */
    fun setToolbar(title: String, background: Int)

    /** What the host shows for the signed-in user is brought up to date (e.g. after the terms were accepted). */
    fun refresh()

    /** The host takes its current intent (and the link it carries) again. */
    fun onNewIntent()
}
