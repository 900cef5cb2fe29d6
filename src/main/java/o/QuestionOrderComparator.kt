/*
 * Ranks ShimmerCard items by ascending order value, as QuestionAdapter.addItem sorts them.
 */
package o

import java.util.Comparator

class QuestionOrderComparator : Comparator<ShimmerCard>
{

    override fun compare(first: ShimmerCard, second: ShimmerCard): Int
    {
        val result = first.order.compareTo(second.order)
        return result
    }
}
