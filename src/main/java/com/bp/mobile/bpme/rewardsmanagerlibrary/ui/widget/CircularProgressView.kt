/*
 * Draws a full grey ring as the track, then a green arc over it whose sweep is the progress times
 * 3.6 degrees.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise from the top with a challenge's [progress] (0 to 100 per cent). */
class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progress: Float = 0f
        set(value) {
            // Values outside 0 to 100 are clamped, e.g. 130 becomes 100. invalidate then asks for
            // a redraw with the new value.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    private val stroke = 6f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.rgb(0, 153, 0) }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds are inset by half the stroke on each side, so the stroke, centred on the
        // arc's line, stays inside the view.
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(bounds, 0f, 360f, false, track)
        // -90 degrees is the top, so 25 per cent sweeps 90 degrees and ends at the right-hand
        // side.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, fill)
    }
}
