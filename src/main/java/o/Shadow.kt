package o

/**
 * Shadow described by a packed colour, a packed offset and a blur radius.
 */
class Shadow(
    // Default colour: 0xFF000000 moved into the upper 32 bits.
    val color: Long = PackedColor.of(UnsignedLong.of(UnsignedLong.of(UnsignedLong.of(0xFF000000L) and 0xffffffffL) shl 32)),
    val offset: Long = PackedOffset.zero(),
    val blurRadius: Float = 0f
) {
    /**
     * Colour and offset are compared through their packed helpers. Two shadows are equal only when
     * all three fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shadow) return false
        if (!PackedColor.equal(color, other.color)) return false
        if (!PackedOffset.equal(offset, other.offset)) return false
        return blurRadius == other.blurRadius
    }

    /**
     * Hashes the same three fields that equals compares, so equal shadows always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return (PackedColor.hash(color) * 31 + PackedOffset.hash(offset)) * 31 + blurRadius.hashCode()
    }

    override fun toString(): String {
        return "Shadow(color=${PackedColor.describe(color)}, offset=${PackedOffset.describe(offset)}, blurRadius=$blurRadius)"
    }

    /**
     * None equals any Shadow built with all default arguments.
     */
    companion object {
        /**
         * Shadow with all default values.
         */
        val None: Shadow = Shadow()
    }
}
