/*
 * Holds the large and small Levels presets and a ValueSlot whose default supplier yields
 * MinHeightListener.
 */
package o

object Constraints {
    val large = Levels(0.16f, 0.24f, 0.08f, 0.24f)
    val listener: ValueSlot<ConstraintsChangedListener> =
        DefaultValueSlot<ConstraintsChangedListener> { MinHeightListener }
    val small = Levels(0.08f, 0.12f, 0.04f, 0.12f)
    private val width = Levels(0.08f, 0.12f, 0.04f, 0.1f)
}
