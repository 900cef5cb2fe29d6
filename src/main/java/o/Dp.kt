package o

/**
 * Float.compareTo orders NaN, so Unspecified, above every value, infinity included.
 */
inline class Dp(val value: Float) : Comparable<Dp> {

    /**
     * Compares this object with the specified object for order. Returns zero if this object is
     * equal to the specified [other] object, a negative number if it's less than [other], or a
     * positive number if it's greater than [other].
     */
    override operator fun compareTo(other: Dp): Int =
        value.compareTo(other.value)

    /**
     * For example Dp(1.5f) prints "1.5.dp"; any NaN prints "Dp.Unspecified".
     */
    override fun toString(): String =
        if (value.isNaN()) "Dp.Unspecified" else "${value}.dp"

    companion object {
        /**
         * A Dp constant set to zero.
         */
        val Hairline = Dp(0.0f)

        /**
         * A Dp constant set to NaN.
         */
        val Unspecified = Dp(Float.NaN)

        /** A Dp's value as lowered code makes it (Compose's `constructor-impl`): the float itself (o/Dimens.kt). */
        @JvmStatic
        fun of(value: Float): Float = value
    }
}
