package o

/**
 * Single-element context keyed by its companion Key. fold visits only this element.
 */
public class Invocation : ExecutionContext.Element {
    @JvmField
    public var flag: Boolean = false

    override val key: ExecutionContext.Key<*>
        get() = Key

    override fun <E : ExecutionContext.Element> get(connectionHostName: ExecutionContext.Key<E>): E? =
        if (key == connectionHostName) {
            @Suppress("UNCHECKED_CAST")
            this as E
        } else {
            null
        }

    /**
     * Removing its own key leaves the empty context.
     */
    override fun minusKey(connectionHostName: ExecutionContext.Key<*>): ExecutionContext =
        if (key == connectionHostName) {
            EmptyExecutionContext
        } else {
            this
        }

    /**
     * An empty context returns this unchanged. Otherwise the other context is folded onto this one
     * through CombineFunction.
     */
    override fun plus(context: ExecutionContext): ExecutionContext =
        if (context !== EmptyExecutionContext) {
            context.fold<ExecutionContext>(this, CombineFunction.INSTANCE)
        } else {
            this
        }

    override fun <R> fold(initial: R, operation: (R, ExecutionContext.Element) -> R): R =
        operation(initial, this)

    public companion object Key : ExecutionContext.Key<Invocation>
}
