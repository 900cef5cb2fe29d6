/*
 * Coroutine context element that holds one ElementValue under the companion Key. Lookup and
 * removal match only that key, and fold visits just this element. plus merges another context by
 * folding it onto this element with CombineFunction, unless that context is empty.
 */
package o

import integrity.CombineFunction
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextElement(val value: ElementValue) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContextElement>

    override val key = Key as CoroutineContext.Key<ContextElement>

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (this.key != key) null else this as E
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (this.key == key) EmptyCoroutineContext else this
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyCoroutineContext) this
        else context.fold(this, CombineFunction)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
}

/** The value a [ContextElement] carries (no file states more of it). */
interface ElementValue
