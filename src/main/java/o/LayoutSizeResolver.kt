package o

class LayoutSizeResolver : SizeProvider, MeasuringModifier {
    /**
     * Starts from the initial constraints, so size() waits until a measure pass stores constraints
     * that are not zero.
     */
    private val constraintsState: MutableStateStream<SizeConstraints> = StateStreams.mutableStateStream(SizeConstraints.fromPacked(SizeConverter.initialConstraints()))

    // Turns the stored constraints into sizes, skipping constraints that yield none.
    class SizeStream(private val looper: Stream<SizeConstraints>) : Stream<Size> {
        override suspend fun collect(collector: StreamCollector<in Size>) {
            looper.collect(CollectContinuation<SizeConstraints>(collector))
        }
    }

    // Suspends until a measure pass has supplied constraints that give a size.
    override suspend fun size(): Size {
        val looper: Stream<SizeConstraints> = constraintsState
        // Completes with the first size produced, which may be several measure passes later.
        return StreamOperators.first(SizeStream(looper))
    }

    override fun measure(scope: LayoutScope, child: MeasurableChild, constraints: Long): LayoutResult {
        // Stored before the child is measured, so a waiting size() call resumes with this pass's
        // constraints.
        constraintsState.setValue(SizeConstraints.fromPacked(constraints))
        val data = child.measure(constraints)
        return scope.layout(data.width, data.height) {
            // The child sits at the origin, so this node takes the child's size.
            MeasuredChild.Placement.place(data, 0, 0, null)
        }
    }
}
