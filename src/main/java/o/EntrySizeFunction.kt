package o

import kotlin.jvm.functions.Function2

internal object EntrySizeFunction : Function2<String, VersionCache.CacheEntry?, Int> {
    override fun invoke(key: String, cacheEntry: VersionCache.CacheEntry?): Int {
        return sizeOf(key, cacheEntry)
    }

    // Weight of an entry: encoded key length plus the entry's estimated size
    fun sizeOf(key: String, cacheEntry: VersionCache.CacheEntry?): Int {
        // A null entry adds zero, so it weighs only its key's encoded length.
        return key.keyBytes().size + (cacheEntry?.size ?: 0)
    }
}
