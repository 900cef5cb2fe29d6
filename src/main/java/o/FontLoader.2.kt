/*
 * Caches fonts by key under one lock and returns a stored entry only while it is still cacheable,
 * evicting it otherwise. On a miss the loader runs outside the lock and gets a callback that may
 * store or evict the finished font at any later time. After loading, the returned font is stored
 * only if it is cacheable and no entry appeared meanwhile.
 */
package o

/**
 * Loads fonts and keeps the ones that may be cached.
 */
class FontLoader {
    private val lock = SyncLock()
    private val cache = FontCache<Key, Font>()

    @Suppress("UNCHECKED_CAST")
    fun getOrLoad(
        key: Key,
        load: ((Font) -> Unit) -> Font
    ): FontResult<Any?> {
        synchronized(lock) {
            val cached = cache.get(key)
            when {
                cached != null -> when {
                    cached.isCacheable() -> return cached as FontResult<Any?>
                    else -> cache.remove(key)
                }
            }
        }

        val font = try {
            load { finished ->
                synchronized(lock) {
                    if (finished.isCacheable()) {
                        cache.put(key, finished)
                    } else {
                        cache.remove(key)
                    }
                }
            }
        } catch (e: Exception) {
            // Any loader failure reaches the caller as IllegalStateException with the original
            // cause.
            throw IllegalStateException("Could not load font", e)
        }

        synchronized(lock) {
            val cached = cache.get(key)
            when (cached == null && font.isCacheable()) {
                true -> cache.put(key, font)
            }
        }
        return font as FontResult<Any?>
    }
}
