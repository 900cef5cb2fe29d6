package o

/**
 * The x fraction sits in the upper 32 bits and the y fraction in the lower 32.
 */
@JvmInline
value class TransformOrigin internal constructor(private val packedValue: Long) {

    /**
     * The x-axis coordinate of this point
     */
    val pivotFractionX: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The y-axis coordinate of this point
     */
    val pivotFractionY: Float
        get() = Float.fromBits(packedValue.toInt())

    /**
     * Both halves hold the bits of 0.5f.
     */
    companion object {

        /**
         * Transform origin set to the center
         */
        val Center = TransformOrigin((0.5f.toBits().toLong() shl 32) or (0.5f.toBits().toLong() and 0xffffffffL))
    }
}
