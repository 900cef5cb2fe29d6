package o

/**
 * [ClearHandler] that clears the target it is given.
 */
internal object LifecycleControllerClearer : ClearHandler {
    /**
     * Clears the target on every call, with no condition.
     */
    override fun onClear(handler: ClearHandler.Clearable) {
        handler.clear()
    }
}
