/*
 * Adapts a typeface-producing function into a callback that resolves a Typeface from a FocusInfo
 * and sets it as a TypefaceSpan over the given range.
 */
package o

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

class TypefaceSpanAction(
    private val spannable: Spannable,
    private val function: (DecoratedBounds?, ScrollState, RecycledViewPool, NanoTime) -> Typeface?
) : (FocusInfo, Int, Int) -> Unit {
    override fun invoke(focus: FocusInfo, start: Int, end: Int) {
        // A missing state, pool count or time count is replaced by its default before the function
        // is called.
        val typeface = this.function.invoke(
            focus.bounds,
            focus.state ?: ScrollState.defaultState(),
            RecycledViewPool.of(focus.pool?.count ?: RecycledViewPool.defaultCount()),
            NanoTime.of(focus.time?.count ?: NanoTime.defaultCount())
        )
        this.spannable.setSpan(TypefaceSpan(typeface), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
