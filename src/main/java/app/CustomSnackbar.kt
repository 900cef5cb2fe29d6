/*
 * Provides a Material snackbar built from a custom layout, with its own animations, background and
 * close icon. create inflates the layout, wraps it in a ContentCallback that plays the in and out
 * animation resources, restyles the snackbar's root view and sets its duration from the flags.
 * dismissWith runs an optional action and then dismisses a given snackbar.
 */
package app

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.bp.mobile.bpme.aus.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import androidx.core.content.ContextCompat

class CustomSnackbar private constructor(
    parent: ViewGroup,
    content: View,
    callback: ContentCallback
) : BaseTransientBottomBar<CustomSnackbar>(parent, content, callback), o.ActionOwner {

    private class ContentCallback(
        private val view: View,
        private val context: Context
    ) : ContentViewCallback {
        /**
         * The delay and duration arguments are ignored; timing comes only from the animation
         * resource, and the same holds for animateContentOut.
         */
        override fun animateContentIn(delay: Int, duration: Int) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.snackbar_in)
            view.startAnimation(animation)
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.snackbar_out)
            view.startAnimation(animation)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            duration: Int = 0,
            showCloseIcon: Boolean = true
        ): CustomSnackbar =
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_message_bar,
                parent,
                false
            ).let { content ->
                val customSnackbar = CustomSnackbar(
                    parent,
                    content,
                    ContentCallback(
                        content,
                        parent.context
                    )
                )

                // Aligns the bar to the start edge, swaps in the custom background and clears the
                // default padding so the inflated layout controls spacing.
                customSnackbar.view.run {
                    (layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.START
                    }.also {
                        background = ContextCompat.getDrawable(context, R.drawable.custom_snackbar)
                        // Assigning layoutParams back makes the view apply the changed gravity.
                        layoutParams = it
                    }

                    setPaddingRelative(0, 0, 0, 0)
                }

                // When the close icon is hidden, the duration argument is ignored and the bar
                // stays until dismissed in code; if the layout has no close_image, the lookup
                // returns null and nothing is hidden.
                if (!showCloseIcon) {
                    customSnackbar.duration = BaseTransientBottomBar.LENGTH_INDEFINITE
                    customSnackbar.view.findViewById<ImageView>(R.id.close_image)?.run {
                        visibility = View.GONE
                    }
                } else {
                    // The default of 0 equals LENGTH_LONG in BaseTransientBottomBar.
                    customSnackbar.duration = duration
                }

                return customSnackbar
            }

        /**
         * Runs block first, when it is not null, so its effects happen before the dismiss starts.
         */
        @JvmStatic
        fun dismissWith(block: (() -> Unit)?, snackbar: CustomSnackbar) {
            block?.invoke()

            snackbar.dismiss()
        }
    }
}
