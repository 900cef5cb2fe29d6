/*
 * Bundles a child range's scroll configuration, with defaults for count, enabled, limit and items;
 * construction fails on a bad count, and both late-initialized targets throw if read before being
 * assigned.
 */
package o

class ChildRangeOptions(
    internal val change: ChildChange,
    internal val glows: OffsetState,
    internal val count: Int = Int.MAX_VALUE,
    internal val enabled: Boolean = true,
    internal val limit: Int = ScrollState.defaultLimit(),
    internal val scroller: ScrollAnimator,
    internal val receiver: MarginBounds.Receiver,
    val items: List<ChildChange.Item<FocusTarget>> = Defaults.emptyItems,
) {

    init {
        // Throws IllegalStateException for a zero or negative count; the default Int.MAX_VALUE
        // passes.
        check(count > 0)
    }

    lateinit var nestedTarget: NestedScrollTarget
    lateinit var rangeUpdate: RangeUpdate

    companion object {
        fun bindFocus(enter: EnterTransition, scroller: Scroller) {
            FocusRecovery.restore(enter, scroller)
        }
    }
}
