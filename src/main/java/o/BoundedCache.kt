/*
 * Bundles a maxSize, initialCount and policy; both overrides ignore their resize argument and
 * build a fresh RippleHostView from these three values on every call.
 */
package o

class BoundedCache<T>(
    val maxSize: Int = 300,
    val initialCount: Int = 0,
    val policy: getUseCompatPadding = getPreventCornerOverlap.RemoteActionCompatParcelizer()
) : getContentPaddingBottom<T> {

    override fun RemoteActionCompatParcelizer(resize: resize): putCount =
        RippleHostView(
            maxSize,
            initialCount,
            policy
        )

    override fun read(resize: resize): trimToSize =
        RippleHostView(
            maxSize,
            initialCount,
            policy
        )

    override fun equals(other: Any?): Boolean =
        other is BoundedCache<*> && other.maxSize == maxSize && other.initialCount == initialCount && other.policy == policy

    /**
     * Uses the same three fields as equals, so equal caches hash alike; with the defaults 300 and
     * 0 this is (9300 + policy hash) * 31.
     */
    override fun hashCode(): Int =
        (31 * maxSize + policy.hashCode()) * 31 + initialCount
}
