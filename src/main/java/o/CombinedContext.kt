/*
 * Stores a context as a left-leaning chain: each node adds one element to a left context, and the
 * chain ends in a single element. Lookups walk from the newest element leftward, fold visits the
 * oldest first, and serialization flattens the chain to an array that is rebuilt by re-adding its
 * elements onto EmptyContext.
 */
package o

import java.io.Serializable

class CombinedContext(
    private val left: AvailabilityCallback,
    private val element: AvailabilityCallback.Element
) : AvailabilityCallback, Serializable {
    // Non-empty contexts are merged by the interface's default implementation
    override operator fun plus(context: AvailabilityCallback): AvailabilityCallback = if (context === EmptyContext) this else
        super.plus(context)

    /**
     * Checking this node first makes the newest element for a key win; the loop walks the chain
     * without recursion and delegates to the final non-chain context.
     */
    override operator fun <E : AvailabilityCallback.Element> get(key: AvailabilityCallback.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folding the left side first passes elements to operation oldest first.
     */
    override fun <R> fold(initial: R, operation: (R, AvailabilityCallback.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: AvailabilityCallback.Key<*>): AvailabilityCallback {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        // An unchanged left returns this without allocating; an emptied left leaves just this
        // element.
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 to count this element and the single-element end, so two chained nodes give
        // 3.
        var size = 2
        while (true) {
            cur = (cur.left as? CombinedContext) ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Sizes must match, and then each element here must equal what other holds under its key.
        if (other.size() != size()) return false
        var cur = this
        while (true) {
            val know = cur.element
            if (other[know.key] != know) return false
            cur = (cur.left as? CombinedContext) ?: break
        }
        // The innermost left part is a single element
        val last = cur.left as AvailabilityCallback.Element
        return other[last.key] == last
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else acc + ", " + element
        } + "]"

    private fun writeReplace(): Any {
        val size = size()
        val elements = arrayOfNulls<AvailabilityCallback>(size)
        var index = 0
        // Fold fills the array oldest first, and the check confirms every slot was filled.
        fold(Unit) { _, element -> elements[index++] = element }
        check(index == size)
        @Suppress("UNCHECKED_CAST")
        return Serialized((elements) as Array<AvailabilityCallback>)
    }

    private class Serialized(
        private val elements: Array<AvailabilityCallback>
    ) : Serializable {
        companion object

        private fun readResolve(): Any {
            var result: AvailabilityCallback = EmptyContext
            for (element in elements) result = result + element
            return result
        }
    }
}
