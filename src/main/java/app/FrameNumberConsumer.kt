package app

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

/**
 * Shows each emitted frame number on the swoosh animation.
 */
class FrameNumberConsumer(private val listener: BaseSplashFragment, private val bitmap: Bitmap) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Each value must be an Int frame index; any other type throws ClassCastException.
        listener.imageView.setFrameNumber(t as Int, bitmap)
    }
}
