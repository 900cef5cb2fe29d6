package o

abstract class ResponseDetails<out E> : RemoveLinkedCCResponse<E>(), Set<E> {
    /** Returns the result of `hashOfElements` with current instance. */
    override fun hashCode(): Int = hashOfElements(this)

    /** Returns the result of `setsEqual` with current instance and the specified object. */
    override fun equals(other: Any?): Boolean = other === this || other is Set<*> && setsEqual(this, other)

    /**
     * hashCode iterates, so it also throws unless a subclass overrides this.
     */
    override fun iterator(): Iterator<E> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    public companion object {
        /**
         * Sums the hash codes of the elements, counting `null` as 0.
         */
        public fun hashOfElements(c: Collection<*>): Int {
            var hashCode = 0
            for (element in c.iterator())
                // The sum ignores order, so equal sets hash equally; overflow wraps. For example,
                // element hashes 3 and 5 give 8.
                hashCode += element.hashCode()
            return hashCode
        }

        /**
         * Checks that both sets have the same size and that [c] contains every element of [other].
         */
        public fun <E> setsEqual(c: Set<E>, other: Set<E>): Boolean {
            if (c.size != other.size) return false
            // Sets hold no duplicates, so equal size plus one-way containment proves equality.
            return c.containsAll(other)
        }

    }}
