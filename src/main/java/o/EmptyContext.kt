/*
 * Coroutine context element that carries a mutable enabled flag and is found through its companion
 * Key, so lookups like coroutineContext[EmptyContext] return it; get, fold and minusKey treat it
 * as a context holding only itself.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class EmptyContext : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<EmptyContext>

    @JvmField
    internal var enabled: Boolean = false

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(elementKey: CoroutineContext.Key<E>): E? {
        return if (key == elementKey) this as E else null
    }

    override fun minusKey(elementKey: CoroutineContext.Key<*>): CoroutineContext {
        // Removing its own key leaves nothing behind, so the empty context is returned; any other
        // key leaves this element unchanged.
        return if (key == elementKey) EmptyCoroutineContext else this

    }

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override val key: CoroutineContext.Key<*>
        get() = Key

}
