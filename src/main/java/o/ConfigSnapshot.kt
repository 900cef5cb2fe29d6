/*
 * Holds one set of optional settings values in a mutable data class whose fields all default to
 * null, so a snapshot can be filled in field by field.
 */
package o

data class ConfigSnapshot(
    var key: String? = null,
    var timestamp: Long? = null,
    var source: String? = null,
    var host: String? = null,
    var path: String? = null,
    var ratio: Float? = null,
    var count: Int? = null,
    var weight: Float? = null,
    var tag: String? = null,
    var score: Double? = null,
    var level: Int? = null,
    var enabled: Boolean? = null,
    var first: Int? = null,
    var second: Int? = null,
    var third: Int? = null
) {
    /**
     * The labels here do not match the property names, so logged output has to be matched to
     * fields by position, from key first to third last.
     */
    override fun toString(): String =
        "getIat(MediaBrowserCompat\$SearchResultReceiver=$key, MediaMetadataCompat=$timestamp" +
            ", RemoteActionCompatParcelizer=$source, MediaDescriptionCompat=$host" +
            ", MediaBrowserCompat\$ItemReceiver=$path, IconCompatParcelizer=$ratio" +
            ", MediaDescriptionCompat\$1=$count, RatingCompat=$weight, RatingCompat\$1=$tag" +
            ", MediaBrowserCompat\$CustomActionResultReceiver=$score, read=$level" +
            ", MediaMetadataCompat\$1=$enabled, MediaBrowserCompat\$MediaItem=$first" +
            ", MediaBrowserCompat\$MediaItem\$1=$second, write=$third)"
}
