/*
 * Coroutine context element carrying a mutable flag, looked up by its companion key. It behaves as
 * a one-element context: get and minusKey react only to its own key, and fold applies the
 * operation once, to itself. plus folds a non-empty context onto this element with
 * CombineFunction.
 */
package o

import integrity.CombineFunction
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class Invocation : CoroutineContext.Element {
    @JvmField
    public var flag: Boolean = false

    override val key: CoroutineContext.Key<*>
        get() = Key

    override fun <E : CoroutineContext.Element> get(connectionHostName: CoroutineContext.Key<E>): E? =
        if (key == connectionHostName) {
            @Suppress("UNCHECKED_CAST")
            this as E
        } else {
            null
        }

    override fun minusKey(connectionHostName: CoroutineContext.Key<*>): CoroutineContext =
        if (key == connectionHostName) {
            EmptyCoroutineContext
        } else {
            this
        }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context !== EmptyCoroutineContext) {
            context.fold<CoroutineContext>(this, CombineFunction)
        } else {
            this
        }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    public companion object Key : CoroutineContext.Key<Invocation>
}
