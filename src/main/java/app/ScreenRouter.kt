/*
 * Rebuilds the view of whichever fragment fills the navigation container, fading it in and out for
 * FADE and SIMPLE_ANIMATION.
 */
package app

import androidx.fragment.app.FragmentActivity
import com.bp.mobile.bpme.aus.R

/** Lays the screen the activity currently shows out again, e.g. after a configuration change. */
class ScreenRouter {

    fun reloadCurrentScreen(activity: FragmentActivity, transition: TransitionType) {
        val fragmentManager = activity.supportFragmentManager
        // With no fragment in the container, returns without starting a transaction.
        val current = fragmentManager.findFragmentById(R.id.nav_fragment_container) ?: return
        val transaction = fragmentManager.beginTransaction()
        if (transition == TransitionType.FADE || transition == TransitionType.SIMPLE_ANIMATION) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // Detaching and attaching in one commit rebuilds the view but keeps the same fragment
        // instance.
        transaction.detach(current).attach(current).commit()
    }
}
