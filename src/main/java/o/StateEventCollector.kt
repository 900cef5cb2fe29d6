package o

class StateEventCollector(private val dimension: SwipeState, enabled: Boolean) : (EventState) -> Unit {

    // Always reported as enabled; the constructor argument is not stored.
    private val enabled = true

    /**
     * Adds the state and the fixed enabled flag as named values.
     */
    override fun invoke(state: EventState) {
        state.properties.elements.add(NamedValue("state", dimension))
        state.properties.elements.add(NamedValue("enabled", enabled))
    }
}
