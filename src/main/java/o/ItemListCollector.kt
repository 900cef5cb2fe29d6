package o

// Tracks the presses that are still held and reports whether any remain.
class ItemListCollector(private val list: MutableList<PressEvent.Press>, private val onEmptyChanged: ValueState<Boolean>) : EventCollector<UiEvent> {
    /**
     * Release and Cancel remove the first equal press; an unknown press leaves the list unchanged.
     * The state is updated after every event.
     */
    override suspend fun emit(value: UiEvent) {
        val change = value
        if (change is PressEvent.Press) {
            list.add(change)
        } else if (change is PressEvent.Release) {
            list.remove(change.press)
        } else if (change is PressEvent.Cancel) {
            list.remove(change.press)
        }
        val isNowNotEmpty = !list.isEmpty()
        // The value sent is true while any press is held and false once none remain.
        onEmptyChanged.update(isNowNotEmpty)
    }
}
