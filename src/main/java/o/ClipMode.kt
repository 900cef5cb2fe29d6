/*
 * Inline Int wrapper with two named modes, Difference (0) and Intersect (1); toString names them
 * and prints Unknown for any other value.
 */
package o

@JvmInline
value class ClipMode private constructor(private val value: Int) {

    override fun toString(): String {
        return when (this) {
            Difference -> "Difference"
            Intersect -> "Intersect"
            else -> "Unknown"
        }
    }

    companion object {

        val Difference = ClipMode(0)

        val Intersect = ClipMode(1)
    }
}
