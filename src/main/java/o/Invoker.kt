/*
 * Two-argument callable result that sends each call through a lazily built Handle pointing back at
 * the same Invoker. asValue returns that Handle from lazyHandle, and both get and invoke forward
 * their arguments to the Handle's call. The member is also resolved lazily, on the first read of
 * memberLazy.
 */
package o

import java.lang.reflect.Member
import kotlin.Lazy

open class Invoker<D, E, V>(handle: RequestLambda, request: InsightRequest): BrowserResult<V>(handle, request), BinaryInvokable<D, E, V> {

    // Accessor that reads the value through its owning Invoker
    class Handle<D, E, V>
    (private val invoker: Invoker<D, E, V>) : BrowserResult.Value<V>(), Prepaid<D, E, V> {
        override fun owner(): BrowserResult<V> { return invoker }
        override fun invoke(p1: D, p2: E): V = invoker.get(p1, p2)
    }

    // Lazy properties
    private val lazyHandle: LazyValues.Cached<Handle<D, E, V>> = LazyValues.Cached { Handle(this) }
    private val memberLazy: Lazy<Member> = lazy(Results.PUBLICATION) { member() }

    override fun asValue(): BrowserResult.Value<V> { return lazyHandle.invoke() }

    // Functions
    fun get(p1: D, p2: E): V = lazyHandle.invoke().call(p1, p2)
    /**
     * Lets the Invoker be called as a plain two-argument function, taking the same path as get.
     */
    override fun invoke(p1: D, p2: E): V = get(p1, p2)
}
