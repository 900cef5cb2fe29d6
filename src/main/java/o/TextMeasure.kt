package o

import android.graphics.Paint
import android.graphics.Rect

/**
 * Measures the bounds of a range of text into [bounds].
 */
internal object TextMeasure {
    /**
     * End is exclusive, so start 0 and end 3 measure three characters.
     */
    @JvmStatic
    fun measure(paint: Paint, text: CharSequence, start: Int, end: Int, bounds: Rect) {
        paint.getTextBounds(text, start, end, bounds)
    }
}
