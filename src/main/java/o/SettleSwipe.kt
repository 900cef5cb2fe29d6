/*
 * Unless dragging, dismisses when position passes threshold or launches a reset to zero; always
 * zeroes offset.
 */
package o

suspend fun settleSwipe(dimension: SwipeState) {
    if (!dimension.dragging.get()) {
        if (dimension.position.get() > dimension.threshold) dimension.onDismiss.get().invoke()
        else launchUndoable(dimension.scope) { resetSwipe(dimension, 0f) }
    }

    dimension.offset.set(0f)
}
