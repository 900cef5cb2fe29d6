package o

/**
 * A [Map] of tags indexed by [Class]. You can create your own tags map by using [Tags.ofTags].
 * Use [Tags.EMPTY] to indicate that no tags are set.
 */
public class Tags private constructor(
    @JvmField
    public val tags: Map<Class<*>, Any>
) {
    /**
     * Equality depends only on the map contents, so two Tags built from equal maps are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Tags &&
                tags == other.tags
    }

    /**
     * Hash comes from the same map as equals, so equal Tags hash alike.
     */
    override fun hashCode(): Int = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    public companion object {
        @JvmField
        public val EMPTY: Tags = Tags(EmptyTagMap.INSTANCE)

        /**
         * Returns a [Tags] containing the provided tags.
         */
        public fun ofTags(tags: Map<Class<*>, Any>): Tags {
            return Tags(TagMaps.copyOf(tags))
        }
    }
}
