/*
 * Holds a scroll axis as lambdas, so toString reports the value and maximum as they are at call
 * time.
 */
package o

/**
 * Keep track of the scroll range.
 */
internal class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float,
    val reverseScrolling: Boolean
) {
    override fun toString(): String {
        return "ScrollAxisRange(value=${value()}, maxValue=${maxValue()}, " +
            "reverseScrolling=$reverseScrolling)"
    }
}
