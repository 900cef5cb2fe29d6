package o

/**
 * Choices for whether data comes from cache, network, or both.
 */
enum class FetchPolicy {
    CacheFirst,
    CacheOnly,
    NetworkFirst,
    NetworkOnly,
    CacheAndNetwork,
}
