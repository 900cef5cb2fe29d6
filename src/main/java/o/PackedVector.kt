/*
 * Holds a two-float vector, printed as pixels per second, in one Long; every accessor and operator
 * unpacks the float bits, works per component, and repacks.
 */
package o

// Two floats packed into one Long: x in the high 32 bits, y in the low 32 bits.
@JvmInline
value class PackedVector private constructor(private val packed: Long) {

    val x: Float get() = Float.fromBits((packed shr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())

    /**
     * y is masked because sign extension would overwrite x; e.g. -1f has bits 0xBF800000, which
     * would fill the upper word.
     */
    fun copy(x: Float = this.x, y: Float = this.y): PackedVector =
        PackedVector((x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL))

    operator fun minus(other: PackedVector): PackedVector = PackedVector(
        ((x - other.x).toBits().toLong() shl 32) or ((y - other.y).toBits().toLong() and 0xffffffffL)
    )

    operator fun plus(other: PackedVector): PackedVector = PackedVector(
        ((x + other.x).toBits().toLong() shl 32) or ((y + other.y).toBits().toLong() and 0xffffffffL)
    )

    override fun toString(): String = "($x, $y) px/sec"

    companion object {

        val ZERO = PackedVector((0f.toBits().toLong() shl 32) or (0f.toBits().toLong() and 0xffffffffL))
    }
}
