package o

import kotlin.math.sqrt

/**
 * A two-dimensional position. [x] is kept in the upper and [y] in the lower 32 bits of [packedValue].
 */
inline class Offset internal constructor(
    val packedValue: Long
) {
    val x: Float
        get() {
            // Reading either component of Unspecified throws IllegalStateException, so callers
            // must test for Unspecified first.
            check(packedValue != Offset.Companion.Unspecified.packedValue) {
                "Offset is unspecified"
            }
            // The upper 32 bits hold the raw float bits of x; for example, x = 1f gives 0x3F800000
            // there.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    val y: Float
        get() {
            check(packedValue != Offset.Companion.Unspecified.packedValue) {
                "Offset is unspecified"
            }
            // toInt keeps only the lower 32 bits, which hold y.
            return Float.fromBits(packedValue.toInt())
        }

    inline operator fun component1(): Float = x

    inline operator fun component2(): Float = y

    /**
     * Unspecified is tested first, so toString never reaches the throwing getters.
     */
    override fun toString(): String = if (packedValue != Unspecified.packedValue) {
        "Offset(" + FloatFormat.format(x) + ", " + FloatFormat.format(y) + ")"
    } else {
        "Offset.Unspecified"
    }

    companion object {
        /**
         * An offset with zero magnitude.
         *
         * This can be used to represent the origin of a coordinate space.
         */
        val Zero: Offset = Offset((0.0f.toBits().toLong() shl 32) or (0.0f.toBits().toLong() and 0xFFFFFFFFL))

        /**
         * An offset with infinite x and y components.
         */
        val Infinite: Offset = Offset(
            (Float.POSITIVE_INFINITY.toBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toBits().toLong() and 0xFFFFFFFFL)
        )

        /**
         * Represents an unspecified [Offset] value.
         */
        val Unspecified: Offset = Offset(
            (Float.NaN.toBits().toLong() shl 32) or
                (Float.NaN.toBits().toLong() and 0xFFFFFFFFL)
        )
    }

    inline fun getDistance(): Float {
        // Euclidean length; for example, (3, 4) gives 5.
        return sqrt(x * x + y * y)
    }

    inline fun getDistanceSquared(): Float {
        // Skips sqrt, so it can compare lengths more cheaply.
        return (x * x + y * y)
    }

    inline operator fun minus(other: Offset): Offset {
        // The mask stops the sign-extended bits of y from overwriting x; plus and times rely on it
        // too.
        return Offset(((this.x - other.x).toBits().toLong() shl 32) or ((this.y - other.y).toBits().toLong() and 0xFFFFFFFFL))
    }

    inline operator fun plus(other: Offset): Offset {
        return Offset(((this.x + other.x).toBits().toLong() shl 32) or ((this.y + other.y).toBits().toLong() and 0xFFFFFFFFL))
    }

    inline operator fun times(operand: Float): Offset {
        return Offset(((x * operand).toBits().toLong() shl 32) or ((y * operand).toBits().toLong() and 0xFFFFFFFFL))
    }

    // Throws when either component is NaN, otherwise reports true.
    inline fun isValid(): Boolean {
        // A NaN that isn't exactly Unspecified gets past the getters and fails here. Unspecified
        // itself fails earlier, in the x getter.
        check(!x.isNaN() && !y.isNaN()) { "Offset argument contained a NaN value." }
        return true
    }
}
