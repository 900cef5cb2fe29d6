package app

import android.graphics.Bitmap

/**
 * Resets the swoosh animation to its first frame.
 */
class ResetFrameAction(private val imageView: BaseSplashFragment, private val bitmap: Bitmap) : CompletionAction {
    /**
     * Runs when the frame stream completes, leaving frame 0 on screen.
     */
    override fun run() {
        imageView.imageView.setFrameNumber(0, bitmap)
    }
}
