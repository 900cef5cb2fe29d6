/*
 * Implements a map over a hash trie: each lookup or put hashes the key and descends from the root
 * node at shift 0. put wraps the new root with the count adjusted by the node's sizeDelta, or
 * returns this same map when node.put yields null. The key, value and entry views are new wrappers
 * on each access.
 */
package o

/** An immutable hash map whose entries are kept in a trie of [TrieNode]s. */
class TrieMap<K, V> internal constructor(
    internal val node: TrieNode<K, V>,
    private val sizeValue: Int
) : AbstractTrieMap<K, V>(), TrieInterface<K, V> {
    override val size: Int
        get() = sizeValue

    override val keys: Set<K>
        get() = TrieKeys(this)

    override val values: Collection<V>
        get() = TrieValues(this)

    override val entries: Set<Map.Entry<K, V>>
        get() = TrieEntries(this)

    override fun builder(): TrieInterface.Builder<K, V> {
        return TrieMapBuilder(this)
    }

    override fun containsKey(key: K): Boolean {
        val keyHashCode = key.hashCode()
        return node.containsKey(keyHashCode, key, 0)
    }

    override operator fun get(key: K): V? {
        val keyHashCode = key.hashCode()
        return node.get(keyHashCode, key, 0)
    }

    /**
     * Adds the [key]/[value] pair to this map, returning a new map.
     */
    fun put(key: K, value: V): TrieMap<K, V> {
        val keyHashCode = key.hashCode()
        val newNode = node.put(keyHashCode, key, value, 0) ?: return this
        return TrieMap(newNode.node, size + newNode.sizeDelta)
    }

    internal companion object Companion {
        /**
         * One empty instance is shared by all key and value types; the unchecked cast in empty()
         * only changes its static type.
         */
        private val EMPTY: TrieMap<Any, Any> = TrieMap(TrieNode.empty(), 0)

        @Suppress("UNCHECKED_CAST")
        fun <K, V> empty(): TrieMap<K, V> = EMPTY as TrieMap<K, V>
    }
}
