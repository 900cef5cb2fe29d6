package o

sealed class ScopedAction {
    // Optional callback; stays null until the owner sets one.
    var callback: (() -> Unit)? = null

    /**
     * Runs with a TargetScope as receiver, so scope members resolve implicitly.
     */
    abstract fun TargetScope.execute()
}
