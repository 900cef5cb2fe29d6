/*
 * Callable that, on each invocation, appends the pull callback, release callback and enabled flag
 * to an event state's properties as named entries.
 */
package o

class PullEventCollector(private val onPull: Function1<*, *>,
    private val onRelease: Function2<*, *, *>,
    enabled: Boolean,
) : (EventState) -> Unit {

    // Reported as given by the constructor argument.
    private val enabled = enabled

    override fun invoke(state: EventState) {
        state.properties.elements.add(NamedValue("onPull", onPull))
        state.properties.elements.add(NamedValue("onRelease", onRelease))
        state.properties.elements.add(NamedValue("enabled", enabled))
    }
}
