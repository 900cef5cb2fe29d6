package o

/**
 * Places content within the available space using biases from -1 (start/top) to 1 (end/bottom).
 */
interface BoxAlignment {

    fun align(
        size: Long,
        space: Long,
        layoutSide: LayoutSide
    ): Long

    /**
     * Aligns along one axis where the layout side matters.
     */
    interface IntPairMapper {
        fun combine(
            size: Int,
            layoutSide: LayoutSide
        ): Int
    }

    /**
     * Aligns along one axis independent of the layout side.
     */
    interface RemoteActionMapper {
        fun convert(
            size: Int
        ): Int
    }

    /**
     * The first bias is horizontal and the second vertical. For example, topCenter is (0, -1).
     */
    companion object Presets {

        /**
         * Top-left corner.
         */
        val topLeft: BoxAlignment = BiasedAlignment(-1f, -1f)

        /**
         * Top-center (i.e., top middle).
         */
        val topCenter: BoxAlignment = BiasedAlignment(0f, -1f)

        /**
         * Dead center. Both horizontally and vertically.
         */
        val center: BoxAlignment

        val top: RemoteActionMapper

        val centerVertically: RemoteActionMapper

        val bottom: RemoteActionMapper

        val start: IntPairMapper

        val centerHorizontally: IntPairMapper

        val end: IntPairMapper

        init {
            // The remaining corner and edge presets are built but not kept
            BiasedAlignment(1f, -1f)
            BiasedAlignment(-1f, 0f)
            // This is the only two-axis preset assigned here.
            center = BiasedAlignment(0f, 0f)
            BiasedAlignment(1f, 0f)
            BiasedAlignment(-1f, 1f)
            BiasedAlignment(0f, 1f)
            BiasedAlignment(1f, 1f)
            // Vertical presets ignore the layout side, so top is always -1.
            top = BiasedAlignment.VerticalBias(-1f)
            centerVertically = BiasedAlignment.VerticalBias(0f)
            bottom = BiasedAlignment.VerticalBias(1f)
            // Horizontal presets take the layout side in combine, so start and end can swap sides.
            start = BiasedAlignment.HorizontalBias(-1f)
            centerHorizontally = BiasedAlignment.HorizontalBias(0f)
            end = BiasedAlignment.HorizontalBias(1f)
        }
    }
}
