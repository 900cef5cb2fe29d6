package o

import kotlin.LazyThreadSafetyMode.PUBLICATION

/**
 * A [BrowserResult] whose reader is created on first use and kept afterwards.
 *
 * @param V the item value or type parameter.
 * @see BrowserResult
 */
open class LazyBrowserResult<V> : BrowserResult<V>, Value<V> {

    constructor(container: DeclarationContainer, declaration: PropertyDeclaration) : super(container, declaration)

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
            super(container, name, signature, boundReceiver)

    /**
     * One Snapshot is shared by fetch, asValue, fetchValue and invoke.
     */
    private val cached: LazyValues.Memoized<Snapshot<V>> = LazyValues.Memoized { Snapshot(this) }

    /**
     * With PUBLICATION, racing threads may each compute, but the first stored result is the one
     * kept.
     */
    private val delegate: Lazy<Any?> = lazy(PUBLICATION) {
        computeDelegate(delegateSource(), null, null)
    }

    final override fun fetch(): BrowserResult.Base<V> {
        return cached()
    }

    final override fun asValue(): Value.Reader<V> {
        return cached()
    }

    final override fun fetchValue(): V {
        return cached().call()
    }

    override fun invoke(): V {
        return cached().call()
    }

    /**
     * Reads the value of its parent [LazyBrowserResult].
     */
    class Snapshot<R>(
            override val parent: LazyBrowserResult<out R>
    ) : BrowserResult.Base<R>(), Value.Reader<R> {
        /**
         * Reads go back through the parent, so snapshot and parent always agree.
         */
        override fun invoke(): R = parent.fetchValue()
    }
}
