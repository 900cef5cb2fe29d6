/*
 * Orders items by priority from highest to lowest, because lhs and rhs are read swapped, and puts
 * items with a null priority last.
 */
package app

import java.util.Comparator

class ComparatorByPriority<T : ListOrdering> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val left = rhs.priority
        val right = lhs.priority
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
