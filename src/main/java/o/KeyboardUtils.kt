/*
 * Hides, toggles or shows the soft keyboard through the activity's InputMethodManager, and skips
 * the call whenever that service lookup gives null. Hiding works from a window token, while
 * toggling and showing act only when some view has focus.
 */
package o

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(activity: FragmentActivity?) {
        // Check if no view has focus:
        if (activity == null) return
        // With no focused view, a fresh unattached View is used so the hide call and clearFocus
        // still run; such a view's window token is null.
        val view: View = activity?.currentFocus ?: View(activity)
        val inputManager:
                InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
        // Drops focus from the view that held it once the keyboard is asked to hide.
        view.clearFocus()
    }

    @JvmStatic
    fun toggleKeyboard(activity: FragmentActivity?) {
        // Toggles only when some view in the activity has focus; otherwise nothing happens.
        if (activity?.currentFocus != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            @Suppress("DEPRECATION")
            inputMethodManager?.toggleSoftInput(
                18,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }
    }

    @JvmStatic
    fun hideKeyboard(element: View, activity: FragmentActivity) {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(
            element.windowToken,
            0
        )
    }

    /** Shows the soft keyboard for the focused view of [activity]; does nothing without one. */
    @JvmStatic
    fun showKeyboard(activity: FragmentActivity?) {
        val view = activity?.currentFocus ?: return
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
