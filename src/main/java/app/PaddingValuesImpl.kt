/*
 * Stores four fixed padding amounts and resolves start and end into left and right according to
 * layout direction. Equality, hashing and the text form each hand the per-value work to Dimension.
 */
package app

class PaddingValuesImpl(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : PaddingValues {
    override fun calculateBottomPadding(): Float {
        return bottom
    }

    override fun calculateTopPadding(): Float {
        return top
    }

    /**
     * In left-to-right layouts, left is start and otherwise it is end. For example, start 4 and
     * end 8 give a left padding of 8 in a right-to-left layout.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float {
        return if (layoutDirection == LayoutDirection.Ltr) start else end
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Float {
        return if (layoutDirection == LayoutDirection.Ltr) end else start
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl)
            return false
        return Dimension.areEqual(start, other.start) && Dimension.areEqual(top, other.top) && Dimension.areEqual(end, other.end) && Dimension.areEqual(bottom, other.bottom)
    }

    /**
     * Folds the four per-field hashes in declaration order with multiplier 31, covering the same
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = Dimension.hashCodeOf(start)
        result = 31 * result + Dimension.hashCodeOf(top)
        result = 31 * result + Dimension.hashCodeOf(end)
        result = 31 * result + Dimension.hashCodeOf(bottom)
        return result
    }

    override fun toString(): String {
        return "PaddingValues(start=${Dimension.toStringOf(start)}, top=${Dimension.toStringOf(top)}, " + "end=${Dimension.toStringOf(end)}, bottom=${Dimension.toStringOf(bottom)})"
    }
}
