package o

/**
 * Nothing here ever writes this, so scrollExtentFlagValue() returns false.
 */
private var scrollExtentFlagValue = false

/**
 * Always returns the shared no-op callback.
 */
internal fun scrollExtentCallback(): (ScrollExtentInfo) -> Unit =
    ScrollExtentNoOp

internal fun scrollExtentFlagValue(): Boolean = scrollExtentFlagValue

/**
 * Places [scrollExtentFromScrollValue] between a marker built from [callback] and that marker's end element.
 */
internal fun combineScrollExtent(
    visibilityConditions: ChainElement,
    callback: (ScrollExtentInfo) -> Unit,
    scrollExtentFromScrollValue: ChainElement,
): ChainElement {
    // One marker instance both opens the range and supplies its end.
    val marker = ScrollExtentMarker(callback)
    return visibilityConditions
        .then(marker)
        .then(scrollExtentFromScrollValue)
        .then(marker.end)
}
