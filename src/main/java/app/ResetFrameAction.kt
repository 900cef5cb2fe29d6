package app

import android.graphics.Bitmap
import io.reactivex.functions.Action

/**
 * Resets the swoosh animation to its first frame.
 */
class ResetFrameAction(private val imageView: BaseSplashFragment, private val bitmap: Bitmap) : Action {
    /**
     * Runs when the frame stream completes, leaving frame 0 on screen.
     */
    override fun run() {
        imageView.imageView.setFrameNumber(0, bitmap)
    }
}
