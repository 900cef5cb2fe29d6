/*
 * Immutable rectangle defined by its four float edges, with translation, overlap testing and a
 * center packed into one Long through PackedOffset.
 */
package o

data class FloatRect(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float
) {
    companion object {
        val zero = FloatRect(0.0F, 0.0F, 0.0F, 0.0F)
    }

    fun translate(offset: Long) = this.translate(
            PackedOffset.xOf(offset),
            PackedOffset.yOf(offset))

    fun translate(translateX: Float, translateY: Float) = FloatRect(
            top = (this.top + translateY),
            left = (this.left + translateX),
            right = (this.right + translateX),
            bottom = (this.bottom + translateY)
    )

    /**
     * Edges that only touch do not count: a rectangle with right 5 and one with left 5 give false.
     */
    fun overlaps(other: FloatRect): Boolean =
            !(right <= other.left) &&
                    !(other.right <= left) &&
                    !(bottom <= other.top) &&
                    !(other.bottom <= top)

    fun packedCenter(): Long {
        val centerX = left + (right - left) / 2.0f
        val centerY = top + (bottom - top) / 2.0f
        // The center x's float bits fill the high 32 bits and y's bits the low 32; masking y keeps
        // sign extension from overwriting x.
        return PackedOffset.of(
                (java.lang.Float.floatToIntBits(centerX).toLong() shl 32) or
                        (java.lang.Float.floatToIntBits(centerY).toLong() and 0xFFFFFFFF)
        )
    }

    override fun toString() =
            "Rect.fromLTRB(${left.toStringAsFixed()}, ${top.toStringAsFixed()}, " +
                    "${right.toStringAsFixed()}, ${bottom.toStringAsFixed()})"
}
