/*
 * Puts items whose isReady is false before ready ones. A null readiness, if one is returned, comes
 * first.
 */
package app

import java.util.Comparator

class ComparatorByReady<T : ListOrdering> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val left: Boolean? = lhs.isReady()
        val right: Boolean? = rhs.isReady()
        return if (left === right) 0 else if (left == null) -1 else if (right == null) 1 else left.compareTo(right)
    }
}
