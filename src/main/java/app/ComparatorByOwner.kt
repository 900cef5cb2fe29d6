/*
 * Compares items only by whether their label is null. Because false sorts before true, items with
 * a label come before items without one.
 */
package app

import java.util.Comparator

class ComparatorByOwner<T : ListOrdering> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val left: Boolean? = lhs.label == null
        val right: Boolean? = rhs.label == null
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
