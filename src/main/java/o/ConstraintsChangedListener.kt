/*
 * Declares how a listener derives Levels and a Long from a Composer. The companion picks
 * Constraints.large when the Long's fraction exceeds 0.5 and Constraints.small otherwise.
 */
package o

interface ConstraintsChangedListener {
    companion object Selector {
        fun read(l: Long): Levels {
            return if (Fraction.toFraction(l) > 0.5) {
                Constraints.large
            } else {
                Constraints.small
            }
        }

        fun write(f: Long): Long {
            Fraction.toFraction(f)
            return f
        }
    }

    fun layoutFor(composer: Composer): Levels
    fun resolve(composer: Composer): Long
}
