package com.bp.mobile.bpme.commonlibrary.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A scroll view under a see-through app bar: as it scrolls it tells [onScrollAlphaChanged] how opaque the bar should
 * be, from 0 at the top to 255 once [fadeDistance] pixels (the app bar's height by default) have scrolled by.
 */
class ScrollViewForTransparentToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    var onScrollAlphaChanged: ((Int) -> Unit)? = null

    var fadeDistance: Int = (56 * resources.displayMetrics.density).toInt()

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollAlphaChanged?.invoke(alphaFor(t))
    }

    fun alphaFor(scrollY: Int): Int =
        if (fadeDistance <= 0) 255 else (scrollY.coerceIn(0, fadeDistance) * 255 / fadeDistance)

    /** [fadeDistance] and [onScrollAlphaChanged] as the rewards hub names them. */
    var alphaScrollRange: Int
        get() = fadeDistance
        set(value) { fadeDistance = value }

    var onAlphaChanged: ((Int) -> Unit)?
        get() = onScrollAlphaChanged
        set(value) { onScrollAlphaChanged = value }
}
