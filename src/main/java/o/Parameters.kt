/*
 * Wraps a map of named entries, each holding a value and an optional memory cache key. Iteration
 * yields key-entry pairs, and Builder starts either empty or from a copy of another instance's
 * map.
 */
package o

data class Parameters private constructor(
    private val entries: Map<String, Entry>,
) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    /**
     * Each call builds a new list of pairs in the map's order.
     */
    override fun iterator(): Iterator<Pair<String, Entry>> {
        return entries.map { it.key to it.value }.iterator()
    }

    data class Entry(
        val value: Any?,
        var memoryCacheKey: String?,
    )

    class Builder {

        private val entries: MutableMap<String, Entry>

        constructor() {
            entries = LinkedHashMap()
        }

        constructor(parameters: Parameters) {
            entries = parameters.entries.toMutableMap()
        }
    }

    companion object {
        @JvmField
        val EMPTY = Parameters()
    }
}
