/*
 * Gives a coroutine context element one fixed key and single-element behaviour: fold applies the
 * operation to this once, get returns this only for a matching key, and minusKey of that key
 * leaves EmptyCoroutineContext.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public abstract class AbstractContextElement(
    public override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element {

    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (this.key == key) this as E else null

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this
}
