package o

/**
 * Orders Comparables in descending order by swapping the two arguments passed to compareTo.
 */
internal object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o2.compareTo(o1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any>> = getFcl.read as Comparator<Comparable<Any>>
}
