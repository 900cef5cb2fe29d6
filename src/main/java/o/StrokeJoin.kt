/*
 * Wraps an Int code as a stroke join kind: 0 is Miter, 1 is Round and 2 is Bevel, and any other
 * code prints as Unknown.
 */
package o

@JvmInline
value class StrokeJoin(private val value: Int) {
    companion object {
        val Miter = StrokeJoin(0)

        val Round = StrokeJoin(1)

        val Bevel = StrokeJoin(2)
    }

    override fun toString(): String {
        return when (this) {
            Miter -> "Miter"
            Round -> "Round"
            Bevel -> "Bevel"
            else -> "Unknown"
        }
    }
}
