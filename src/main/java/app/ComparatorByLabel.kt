/*
 * Orders items by label in natural order. A null label comes before any non-null label, and equal
 * labels tie.
 */
package app

import java.util.Comparator

class ComparatorByLabel<T : ListOrdering> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val left = lhs.label
        val right = rhs.label
        return if (left == right) {
            0
        } else if (left == null) {
            -1
        } else if (right == null) {
            1
        } else {
            left.compareTo(right)
        }
    }
}
