/*
 * A one-argument function object that, applied to a LayoutState, writes the resolved size for the
 * scope's item into that state's constraints.
 */
package o

class RequestStateCallback(private val policy: LayoutScope, private val duration: SizeSpec) : FunctionBase(1), (LayoutState) -> Unit {

    // Resolves the size spec against the layout state, applies its lower and upper bounds
    // and stores the result on the item's constraints.
    override operator fun invoke(started: LayoutState) {

        val window = started.constraintsFor(policy.id)

        // The cast throws ClassCastException for any other SizeSpec implementation.
        with(duration as SizeSpecImpl) {

            val height = resolver(started)

            when {
                // A mode wins over a distance; only WRAP_CONTENT changes the start offset, setting
                // it to -2.
                startMode != null -> {
                    if (startMode === SizeValue.WRAP_CONTENT) {
                        height.startOffset = -2
                    }
                }
                // A negative pixel result is skipped, so -5 keeps the resolver's offset while 0 is
                // stored.
                startDistance != null -> started.toPixels(startDistance!!).let { if (it >= 0) height.startOffset = it }
                else -> {
                }
            }

            when {
                endMode != null -> if (endMode === SizeValue.WRAP_CONTENT && height.flexible) {
                    height.mode = SizeValue.WRAP_CONTENT;
                    height.endOffset = Integer.MAX_VALUE
                }
                endFallback != null -> started.toPixels(endFallback!!).let { if (it >= 0) height.endOffset = it }
                else -> {
                }
            }
            window.resolvedSize = height
        }
    }
}
