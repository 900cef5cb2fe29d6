/*
 * Bundles three providers and adds helpers that read typed values from an image cache entry's
 * extras map.
 */
package app

class RequestOptions(
    @JvmField val urlProvider: UrlProvider,
    @JvmField val extrasProvider: ExtrasProvider,
    @JvmField val urlFactory: UrlFactory
) {

    companion object {

        @JvmStatic
        @JvmName(name = "isSampled")
        fun isSampled(entry: ImageCache.Entry): Boolean {
            val b = entry.extras["coil#is_sampled"]
            // A missing key or a non-Boolean value counts as false.
            return (b as? Boolean) ?: false
        }

        @JvmStatic
        @JvmName(name = "diskCacheKey")
        fun diskCacheKey(entry: ImageCache.Entry): String? {
            val str = entry.extras["coil#disk_cache_key"]
            // A missing key or a non-String value yields null.
            return if (str is String) str else null
        }
    }
}
