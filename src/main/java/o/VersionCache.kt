/*
 * Holds CacheValue records in a size-bounded LruMap under a lock, in front of an optional next
 * layer. Reads drop a local entry that is expired or read with evict-after-read, and on a miss
 * copy the next layer's result in. Writes merge with any existing record, store it locally, then
 * pass the value on and return both layers' keys.
 */
package o

/**
 * maxBytes becomes every entry's ttl, so the default -1 means entries never expire.
 */
class VersionCache(private val maxSize: Int = Int.MAX_VALUE, private val maxBytes: Long = -1) : DefaultInteractionDataConverter() {

    private val lock = InteractionLauncher()

    private val store = LruMap<String, CacheEntry>(maxSize = maxSize, sizeFunction = EntrySizeFunction)

    override fun get(key: String, options: LogicalNotClause): CacheValue? {
        return lock.write {
            val node = store.nodes[key]
            if (node != null) {
                store.touch(node)
            }

            // With evict-after-read a live entry is removed but still returned this once; an
            // expired entry is removed and treated as a miss.
            val cacheResult = with(node?.value) {
                if (this != null
                    && (isExpired() || options.read.containsKey("evict-after-read"))
                ) {
                    store.nodes.remove(key)?.let { store.evict(it) }
                }
                if (this?.isExpired() == true) null else this
            }?.value

            if (cacheResult != null) return@write cacheResult

            // We have a miss. Fallback to next layer and store locally if needed
            val nextResult = next?.get(key = key, options = options) ?: return@write null

            store[key] = CacheEntry(value = nextResult, ttl = maxBytes)
            nextResult
        }
    }

    override fun getAll(keys: Collection<String>, options: LogicalNotClause): Collection<CacheValue> {
        return keys.mapNotNull { get(it, options) }
    }

    override fun cacheKeys(value: CacheValue, options: LogicalNotClause): Set<String> {
        val keysToAdd = if (options.read.containsKey("do-not-store")) {
            return emptySet()
        } else {
            // Store keys locally and delegate to next layer
            lock.write {
                // This get may itself pull the record in from the next layer; an existing record
                // is merged by resolve, which gives the merged value and the keys to report.
                val cachedValue = get(value.key, options)
                val keysToPush = if (cachedValue != null) {
                    val (newValue, referencedKeys) = cachedValue.resolve(value, null)
                    store[value.key] = CacheEntry(value = newValue, ttl = maxBytes)
                    referencedKeys
                } else {
                    store[value.key] = CacheEntry(value = value, ttl = maxBytes)
                    value.referencedKeys()
                }
                keysToPush
            }
        }
        // Runs outside the lock; the result is the union of the local and next-layer keys.
        val nextKeys = next?.cacheKeys(value = value, options = options) ?: emptySet()
        return keysToAdd + nextKeys
    }

    override fun cacheKeysForAll(values: Collection<CacheValue>, options: LogicalNotClause): Set<String> {
        val keysToAdd = if (options.read.containsKey("do-not-store")) {
            return emptySet()
        } else {
            // Each cacheKeys call already delegates to next, so there is no separate next call
            // here.
            values.flatMap { cacheKeys(it, options) }.toSet()
        }
        return keysToAdd
    }

    internal class CacheEntry(val value: CacheValue, private val ttl: Long) {
        private val createdAt = TimeSource.currentTime()

        // Estimated size in bytes: the value, 8 bytes per dependency and a long
        val size: Int = InteractionResponse.LongResponse.estimateSize(value) + (value.dependencies?.size?.shl(3) ?: 0) + 8

        /**
         * A ttl below zero never expires; otherwise, with createdAt 1000 and ttl 500 the entry is
         * expired once currentTime reaches 1500, and ttl 0 is expired at once.
         */
        fun isExpired(): Boolean {
            return if (ttl < 0) {
                false
            } else {
                (TimeSource.currentTime() - createdAt) >= ttl
            }
        }
    }
}
