/*
 * Carries a payload in a coroutine context as one element under a single shared key; get, minusKey
 * and fold treat it as a one-element context, and plus folds another context's elements onto it.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import integrity.CombineFunction

class PayloadContextHolder<D : Payload> : CoroutineContext.Element {

    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var payload: D

    /**
     * One Key for every D, so a context holds one PayloadContextHolder whatever its payload type.
     */
    companion object Key : CoroutineContext.Key<PayloadContextHolder<*>>

    override val key get() = Key

    /**
     * Only its own Key returns this holder; any other key gives null.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (this.key != key) null else this as E
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (this.key == key) EmptyCoroutineContext else this
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if(context === EmptyCoroutineContext) this
        else context.fold(this, CombineFunction)
    }

    /**
     * As a single element, the operation runs once, on this holder.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R):R =
        operation(initial, this)
}
