/*
 * Comparator that delegates to each element's own compareTo; reversed() returns ReverseOrder.
 */
package o

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int = o1.compareTo(o2)
    public override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
