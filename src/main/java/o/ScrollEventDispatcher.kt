/*
 * Reports scroll changes of one tracked node to accessibility services. For each axis it compares
 * the current value with the last value held in the ScrollTracker. If either axis has moved, it
 * sends a subtree content-change event and then a scroll event, and it stores the current values
 * for the next run.
 */
package o

import android.os.Build
import android.view.accessibility.AccessibilityEvent

internal class ScrollEventDispatcher(
    private val token: ScrollTracker,
    private val view: AccessibilityBridge,
) : () -> Unit {
    override fun invoke() {
        val horizontal = token.horizontalRange
        val vertical = token.verticalRange
        val lastX = token.lastHorizontalValue
        val lastY = token.lastVerticalValue

        // An axis with no range or no stored value counts as 0; for example, a last value of 40
        // and a current value of 100 give 60.
        val scrollX = if (horizontal != null && lastX != null) horizontal.value() - lastX else 0f
        val scrollY = if (vertical != null && lastY != null) vertical.value() - lastY else 0f

        if (scrollX != 0f || scrollY != 0f) {
            val listener = AccessibilityBridge.toVirtualViewId(view, token.nodeId)

            view.sendVirtualViewEvent(
                listener,
                AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED,
                AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE,
            )
            val scrollEvent = view.createEvent(listener, AccessibilityEvent.TYPE_VIEW_SCROLLED)

            horizontal?.let {
                scrollEvent.scrollX = it.value().toInt()
                scrollEvent.maxScrollX = it.maxValue().toInt()
            }
            vertical?.let {
                scrollEvent.scrollY = it.value().toInt()
                scrollEvent.maxScrollY = it.maxValue().toInt()
            }
            // Deltas are only set from API 28 (P), and toInt cuts off any fraction.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                AccessibilityBridge.Api28Impl.setScrollDeltas(
                    scrollEvent,
                    scrollX.toInt(),
                    scrollY.toInt(),
                )
            }

            AccessibilityBridge.sendEvent(view, scrollEvent)
        }

        // This runs whether or not an event was sent, so an axis with no stored value only records
        // a baseline on its first run.
        horizontal?.let { token.lastHorizontalValue = it.value() }
        vertical?.let { token.lastVerticalValue = it.value() }
    }
}
