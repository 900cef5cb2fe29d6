/*
 * A coroutine context element carrying a mutable boolean flag, found under its companion Key.
 */
package o

import integrity.CombineFunction
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

/** The first commit's second o/ContextElement (o/ContextElement.2.kt), under its own name: a flag element. */
class FlagContextElement : Element {
    var flag: Boolean = false
    override val key: CoroutineContext.Key<*> get() = Key

    /**
     * Returns itself only when asked for its own Key; any other key gives null.
     */
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (this.key == key) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    /**
     * Adding the empty context keeps this element alone.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else
            context.fold(this, CombineFunction)

    /**
     * Folding a single element applies the operation once, to the initial value and this.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(initial, this)

    companion object Key : CoroutineContext.Key<FlagContextElement>
}
