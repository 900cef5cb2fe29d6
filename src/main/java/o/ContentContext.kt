/*
 * Declares what a content context supplies: a key, an active flag, host registration, content
 * attachment, state storage and an availability callback, while hooks and lookups default to
 * no-ops, null or ValueMaps.create().
 */
package o

abstract class ContentContext {

    abstract fun contextKey(): Int

    open fun localValues(): ValueMap<LocalKey<Any>, ValueState<Any>> = ValueMaps.create()

    open fun onPrepare() {}

    abstract fun attachContent(rect: Host, block: (Session, Int) -> Unit)

    abstract fun isActive(): Boolean

    open fun onRelease(scroll: Session) {}

    open fun collect(set: Set<DataRecord>) {}

    abstract fun register(rect: Host)

    /**
     * Returns null unless overridden, so values passed to store are found only if a subclass also
     * overrides this.
     */
    open fun resolve(color: ContentKey): ContentState? = null

    abstract fun store(color: ContentKey, dir: ContentState)

    open fun onAttach(scroll: Session) {}

    open fun onDetach() {}

    abstract fun add(color: ContentKey)

    abstract fun createAvailabilityCallback(): AvailabilityCallback

    abstract fun unregister(rect: Host)
}
