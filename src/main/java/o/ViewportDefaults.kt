/*
 * Holds two fixed defaults, computed once when the object is first used: the Long returned by
 * LayoutBounds.clamp(0, Int.MAX_VALUE, 0, Int.MAX_VALUE), and ViewportObserver as the observer
 * callback.
 */
package o

object ViewportDefaults {
    private val observerValue: Function1<ViewportState, Unit> =  ViewportObserver
    private val rangeValue: Long =
        LayoutBounds.clamp(0, kotlin.Int.MAX_VALUE, 0, Int.MAX_VALUE)

    @JvmStatic
    val range: Long
        get() = rangeValue

    @JvmStatic
    val observer: Function1<ViewportState, Unit>
        get() = observerValue
}
