/*
 * Coroutine context element carrying a flag fixed at construction, looked up by its companion key.
 * It acts as a one-element context. get returns it, and minusKey yields the empty context, only
 * for its own key. fold calls the operation once with itself. plus merges a non-empty context by
 * folding it onto this element through CombineFunction, and returns this element alone when given
 * the empty context.
 */
package o

import integrity.CombineFunction
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class InvocationProvider(flag: Boolean) : CoroutineContext.Element {
    // The constructor argument is stored as the flag.
    @JvmField
    public val flag: Boolean = flag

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

    public companion object Key : CoroutineContext.Key<InvocationProvider>
}
