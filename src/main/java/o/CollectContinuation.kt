/*
 * Converts each emitted packed size-constraints value into a Size and passes it downstream. A
 * bounded side becomes a fixed dimension of the maximum width or height. Zero constraints produce
 * nothing.
 */
package o

class CollectContinuation<T>(private val downstream: StreamCollector<in Size>) : StreamCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be a SizeConstraints, or this cast fails.
        val packed = (value as SizeConstraints).packedValue
        // Unbounded sides become undefined dimensions.
        val size: Size? = if (SizeConstraints.isZero(packed)) {
            null
        } else {
            val width: Dimension = if (SizeConstraints.hasBoundedWidth(packed)) {
                Dimension.Fixed(SizeConstraints.maxWidth(packed))
            } else {
                Dimension.Undefined
            }
            val height: Dimension = if (SizeConstraints.hasBoundedHeight(packed)) {
                Dimension.Fixed(SizeConstraints.maxHeight(packed))
            } else {
                Dimension.Undefined
            }
            Size(width, height)
        }
        // A null size comes only from zero constraints, which are dropped.
        if (size != null) {
            downstream.emit(size)
        }
    }
}
