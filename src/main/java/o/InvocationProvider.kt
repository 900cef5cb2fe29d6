package o

/**
 * Context element with its own Key, distinct from Invocation's, so both can sit in one context.
 */
public class InvocationProvider(flag: Boolean) : ExecutionContext.Element {
    // The constructor argument is not stored; the flag is always false.
    @JvmField
    public val flag: Boolean = false

    override val key: ExecutionContext.Key<*>
        get() = Key

    /**
     * The unchecked cast holds because only this class's Key matches.
     */
    override fun <E : ExecutionContext.Element> get(connectionHostName: ExecutionContext.Key<E>): E? =
        if (key == connectionHostName) {
            @Suppress("UNCHECKED_CAST")
            this as E
        } else {
            null
        }

    override fun minusKey(connectionHostName: ExecutionContext.Key<*>): ExecutionContext =
        if (key == connectionHostName) {
            EmptyExecutionContext
        } else {
            this
        }

    /**
     * An empty context returns this. Otherwise the other context's elements are folded onto this
     * one.
     */
    override fun plus(context: ExecutionContext): ExecutionContext =
        if (context !== EmptyExecutionContext) {
            context.fold<ExecutionContext>(this, CombineFunction.INSTANCE)
        } else {
            this
        }

    override fun <R> fold(initial: R, operation: (R, ExecutionContext.Element) -> R): R =
        operation(initial, this)

    public companion object Key : ExecutionContext.Key<InvocationProvider>
}
