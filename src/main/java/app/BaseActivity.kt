/*
 * Shows screens as fragments in one container and lets a screen take over the back button.
 * setCallback swaps any earlier back taker for one that runs the given lambda and is tied to this
 * activity's lifecycle; null only removes it. showFragment builds one transaction: animations by
 * transition type, then replace or add, then an optional back-stack entry, then commit.
 */
package app

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bp.mobile.bpme.aus.R

/** Base of the app's activities: shows screens in the activity's fragment container. */
abstract class BaseActivity : AppCompatActivity(), CallbackHostActivity {

    /** The back button's taker while a screen holds it (CallbackHostActivity). */
    private var backCallback: androidx.activity.OnBackPressedCallback? = null

    override fun setCallback(callback: (() -> Unit)?) {
        // The earlier taker goes first, so at most one callback from here stays registered with
        // the dispatcher.
        backCallback?.remove()
        backCallback = callback?.let {
            object : androidx.activity.OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = it()
            }.also { taker -> onBackPressedDispatcher.addCallback(this, taker) }
        }
    }

    companion object {

        /**
         * Shows [fragment] in [activity]'s fragment container, replacing the current screen when
         * [replace] is true and adding it above otherwise.
         */
        @JvmStatic
        fun showFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            addToBackStack: Boolean,
            replace: Boolean,
            transition: TransitionType,
            tag: String?
        ) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            when (transition) {
                TransitionType.SLIDE_RIGHT -> transaction.setCustomAnimations(
                    R.anim.nav_slide_in_right, R.anim.nav_slide_out_left,
                    R.anim.nav_slide_in_left, R.anim.nav_slide_out_right
                )
                // A zero slot means no animation there: the screen below does not move, and only
                // the pop slides down.
                TransitionType.SLIDE_UP -> transaction.setCustomAnimations(
                    R.anim.nav_slide_in_up, 0, 0, R.anim.nav_slide_out_down
                )
                TransitionType.FADE, TransitionType.SIMPLE_ANIMATION -> transaction.setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out
                )
                TransitionType.NONE -> {}
            }
            if (replace) {
                transaction.replace(R.id.nav_fragment_container, fragment, tag)
            } else {
                transaction.add(R.id.nav_fragment_container, fragment, tag)
            }
            // The whole transaction, replace or add, is recorded under tag, so one back press
            // reverses it.
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            // Commit only schedules the transaction; the fragment manager runs it later on the
            // main thread.
            transaction.commit()
        }
    }
}
