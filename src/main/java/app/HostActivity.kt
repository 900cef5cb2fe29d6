package app

import androidx.fragment.app.Fragment

/** The activity screens are shown in, as the screens see it. */
interface HostActivity {

    fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation)

    /** Clears the screens stacked above the current tab. */
    fun resetNavigation()

    fun onScreenResumed()
}
