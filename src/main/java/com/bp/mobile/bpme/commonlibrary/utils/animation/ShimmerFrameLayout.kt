package com.bp.mobile.bpme.commonlibrary.utils.animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A placeholder that shimmers: while its animator runs, its children are drawn at the base alpha and a
 * bright band, tilted by [setTilt] degrees, sweeps across them in the direction of [setAngle].
 */
class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The direction the band moves in: left to right, top to bottom, right to left, bottom to top. */
    enum class Angle { CW_0, CW_90, CW_180, CW_270 }

    /** The angles under the CMS image banner's name. */
    object MaskAngle {
        @JvmField
        val CW_0 = Angle.CW_0
    }

    /** Set by the owner once it has started the animator (the welcome screen sets it directly). */
    @JvmField
    var shimmerStarted = false

    var isShimmerStarted: Boolean
        get() = shimmerStarted
        set(value) {
            shimmerStarted = value
        }

    /** [isShimmerStarted] under the CMS image banner's name. */
    var animationStarted: Boolean
        get() = shimmerStarted
        set(value) {
            shimmerStarted = value
        }

    private var baseAlpha = 0.3f
    private var angle = Angle.CW_0
    private var tilt = 20f
    private var progress = 0f
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    fun setBaseAlpha(alpha: Float) {
        baseAlpha = alpha.coerceIn(0f, 1f)
        invalidate()
    }

    fun setDuration(millis: Int) {
        animator.duration = millis.toLong()
    }

    fun setAngle(angle: Angle) {
        this.angle = angle
        invalidate()
    }

    fun setTilt(degrees: Float) {
        tilt = degrees
        invalidate()
    }

    fun getShimmerAnimator(): ValueAnimator = animator

    /** The animator under the CMS image banner's name. */
    fun getShimmerAnimation(): ValueAnimator = animator

    /** [stopShimmer] under the CMS image banner's name. */
    fun hideShimmer() = stopShimmer()

    /** How often a run repeats after the first ([ValueAnimator.INFINITE]: until stopped). */
    fun setRepeatCount(count: Int) {
        animator.repeatCount = count
    }

    /** The animator and [stopShimmer] under the question card's names (o/ShimmerCard.kt). */
    fun shimmerAnimator(): ValueAnimator = animator

    fun stopShimmerAnimation() = stopShimmer()

    fun stopShimmer() {
        animator.cancel()
        isShimmerStarted = false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!animator.isRunning || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.saveLayerAlpha(0f, 0f, w, h, (baseAlpha * 255).toInt())
        super.dispatchDraw(canvas)
        canvas.restore()

        val layer = canvas.saveLayer(0f, 0f, w, h, null)
        super.dispatchDraw(canvas)
        val horizontal = angle == Angle.CW_0 || angle == Angle.CW_180
        val length = if (horizontal) w else h
        val forward = angle == Angle.CW_0 || angle == Angle.CW_90
        // The band is a third of the view wide and travels from just before it to just past it.
        val start = -length / 3 + (length * 4 / 3) * (if (forward) progress else 1 - progress)
        val end = start + length / 3
        val colors = intArrayOf(Color.TRANSPARENT, Color.WHITE, Color.TRANSPARENT)
        maskPaint.shader = if (horizontal) {
            LinearGradient(start, 0f, end, 0f, colors, null, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, start, 0f, end, colors, null, Shader.TileMode.CLAMP)
        }
        canvas.rotate(tilt, w / 2, h / 2)
        canvas.drawRect(-w, -h, 2 * w, 2 * h, maskPaint)
        canvas.restoreToCount(layer)
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }
}
