/*
 * Builds Material snackbars with shared app styling. makeLong and the two shorter make overloads
 * all funnel into the four-argument make, changing only the duration and line cap. That make
 * blocks swipe dismissal, tints the bar and its action text, caps the message lines, and shows a
 * CLOSE action only once a policy result is present. makeWarning builds a separate long bar with
 * its own colours, text size and warning icon. addMoveUpBehavior attaches MoveUpBehavior to a bar
 * that sits in a CoordinatorLayout.
 */
package com.bp.mobile.bpme.commonlibrary.utils.snackbar

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import shared.PolicyManager
import shared.SnackBarActionListener

object SnackBarUtils {

    /**
     * Positive Snackbar durations count as milliseconds, so this is four seconds, whereas the
     * LENGTH_* constants are negative flags.
     */
    private const val DURATION = 4000
    /**
     * Message line caps: two for regular bars and three for warnings.
     */
    private const val MAX_TEXT_LINE = 2
    private const val MAX_TEXT_LINE_WARNING = 3

    @JvmStatic
    fun addMoveUpBehavior(snackBarView: View) {
        val behavior = MoveUpBehavior()
        // The cast throws ClassCastException unless the bar's layout params are
        // CoordinatorLayout.LayoutParams.
        val layoutParams = (snackBarView.layoutParams as CoordinatorLayout.LayoutParams).apply {
            setBehavior(behavior)
        }
        // Reassigning the params requests a new layout pass, so the parent picks up the new
        // behavior.
        snackBarView.layoutParams = layoutParams
        snackBarView.invalidate()
    }

    @JvmStatic
    fun makeLong(view: View, text: CharSequence): Snackbar {
        return make(view, text, DURATION, MAX_TEXT_LINE)
    }

    /** A short bar (as the station finder shows its notices). */
    @JvmStatic
    fun make(view: View, text: CharSequence): Snackbar {
        return make(view, text, Snackbar.LENGTH_SHORT, MAX_TEXT_LINE)
    }

    @JvmStatic
    fun make(view: View, text: CharSequence, duration: Int): Snackbar {
        return make(view, text, duration, MAX_TEXT_LINE)
    }

    @JvmStatic
    fun make(view: View, text: CharSequence, duration: Int, maxLines: Int): Snackbar {
        val snackBar: Snackbar = Snackbar.make(view, text, duration)
        with(snackBar) {

            // Creates the shared PolicyManager on first use before its result is read.
            if (PolicyManager.instance == null) {
                PolicyManager.instance = PolicyManager()
            }
            // Counts as agreed only when policyResult exists and get() returns non-null.
            val policyAgreed: Boolean =
                PolicyManager.instance.policyResult?.get() != null

            // With swiping blocked, the bar leaves only by timeout, its action or an explicit
            // dismiss.
            setBehavior(NoSwipeBehavior())
            // A null action text hides the action button
            setAction(if (policyAgreed) "CLOSE" else null, SnackBarActionListener(this))
            // Colours resolve through the anchor view's context, while makeWarning uses the
            // context passed in.
            this.view.setBackgroundColor(
                ContextCompat.getColor(view.context, com.bp.mobile.bpme.aus.R.color.white_smoke_1)
            )
            setActionTextColor(
                ContextCompat.getColor(view.context, com.bp.mobile.bpme.aus.R.color.dodger_blue_3)
            )
            // Finds Material's own message TextView by id, and skips the line cap silently if it
            // is absent.
            this.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = maxLines
        }
        return snackBar
    }

    @JvmStatic
    fun makeWarning(context: Context, view: View, text: CharSequence): Snackbar {
        // Uses a fixed LENGTH_LONG, with no action and no swipe override, unlike the make
        // overloads.
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG).apply {
            this.view.setBackgroundColor(
                ContextCompat.getColor(context, com.bp.mobile.bpme.aus.R.color.clear_universe)
            )
            this.view.findViewById<TextView>(R.id.snackbar_text)?.apply {
                maxLines = MAX_TEXT_LINE_WARNING
                setTextColor(ContextCompat.getColor(context, com.bp.mobile.bpme.aus.R.color.white))
                // getDimension already returns pixels, so the size is set in PX to avoid scaling
                // it again as sp.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(com.bp.mobile.bpme.aus.R.dimen.mb_txt_body_small)
                )
                // Puts the icon left of the text at its intrinsic size, and the padding below sets
                // the gap between them.
                setCompoundDrawablesWithIntrinsicBounds(com.bp.mobile.bpme.aus.R.drawable.ic_warning, 0, 0, 0)
                compoundDrawablePadding =
                    context.resources.getDimensionPixelOffset(com.bp.mobile.bpme.aus.R.dimen.mb_spacing_12)
            }
        }
    }

    @JvmStatic
    fun dismiss(snackBar: Snackbar) {
        snackBar.dismiss()
    }

    class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean {
            return false
        }
    }

}
