package o

/**
 * Four packed edges with value-based equality over all four. hashCode folds them in left, top,
 * right, bottom order with multiplier 31, so equal insets hash equally.
 */
class EdgeInsets(
    internal val left: PackedValue,
    internal val top: PackedValue,
    private val right: PackedValue,
    private val bottom: PackedValue
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EdgeInsets) {
            return false
        }
        val edgeInsets = other
        if (left != edgeInsets.left) {
            return false
        }
        if (top != edgeInsets.top) {
            return false
        }
        if (right != edgeInsets.right) {
            return false
        }
        if (bottom != edgeInsets.bottom) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return ((left.hashCode() * 31 + top.hashCode()) * 31 + right.hashCode()) * 31 + bottom.hashCode()
    }
}
