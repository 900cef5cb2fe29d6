/*
 * Defines a receiver for five kinds of callback, with a companion that holds a factory and five
 * two-argument function values. Each function value takes an observer and one argument, then
 * passes that argument to the observer's matching method. Callers can keep one handler per kind
 * and apply it to any observer.
 */
package o

/**
 * Node whose values are set through the shared handlers of its companion.
 */
interface ReflectiveGenericLifecycleObserver {

    fun onStateSaved(state: SavedState)

    fun onEvent(event: Event)

    fun onUpdate(update: Update)

    fun onOwnerChanged(owner: LifecycleOwner)

    fun onDetach(detach: Detach)

    companion object {

        // Built from LayoutNode.nodeFactory() by casting it to a producer of observers.
        val observerFactory = LayoutNode.nodeFactory() as () -> ReflectiveGenericLifecycleObserver

        init {
            // Factory for virtual nodes; created here but not kept.
            val virtualFactory: () -> LayoutNode = { LayoutNode(true) }
        }

        val ownerHandler: (ReflectiveGenericLifecycleObserver, LifecycleOwner) -> Unit = { observer, title -> observer.onOwnerChanged(title) }

        val eventHandler: (ReflectiveGenericLifecycleObserver, Event) -> Unit = { observer, by -> observer.onEvent(by) }

        val stateHandler: (ReflectiveGenericLifecycleObserver, SavedState) -> Unit = { observer, state -> observer.onStateSaved(state) }

        val updateHandler: (ReflectiveGenericLifecycleObserver, Update) -> Unit = { observer, update -> observer.onUpdate(update) }

        val detachHandler: (ReflectiveGenericLifecycleObserver, Detach) -> Unit = { observer, detach -> observer.onDetach(detach) }
    }
}
