/*
 * Bound reference to a swipe state's onPull that, while not dragging, adds the pull delta to the
 * offset, updates the shown position and returns how much it consumed.
 */
package o

class SwipeOnPull(receiver: Any?) : BoundMemberReference(1, receiver, SwipeState::class.java, "onPull", "onPull\$material_release(F)F", 0), (Float) -> Float {

    override fun invoke(p1: Float): Float {
        val receiver = this.receiver as SwipeState
        val dragging = receiver.dragging.get()
        var consumed = 0f
        // While dragging, nothing changes and 0 is returned.
        if (!dragging) {
            var newOffset = receiver.offset.get() + p1
            // Offset never goes below zero: at offset 0 a pull of -5 consumes 0.
            if (newOffset < 0f) {
                newOffset = 0f
            }
            val oldOffset = receiver.offset.get()
            receiver.offset.set(newOffset)
            val shown: Float
            if (receiver.position.get() <= receiver.threshold) {
                shown = receiver.position.get()
            } else {
                // Past the threshold the shown position grows ever more slowly.
                val overshoot = RangeUtils.clamp(Math.abs(receiver.position.get() / receiver.threshold) - 1f, 0f, 2f)
                val damping = Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4f
                val threshold = receiver.threshold
                // With threshold 100 and position 200, overshoot is 1, damping 0.25, and shown is
                // 175; overshoot caps at 2, so shown never exceeds twice the threshold.
                shown = (overshoot - damping) * threshold + threshold
            }
            receiver.shownPosition.set(shown)
            consumed = newOffset - oldOffset
        }
        return consumed
    }
}
