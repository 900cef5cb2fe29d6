package o

/**
 * Clears what it is handed; [LifecycleControllerClearer] clears it at once.
 */
internal interface ClearHandler {
    fun onClear(handler: Clearable)

    /** Something that can drop what it holds. */
    interface Clearable {
        fun clear()
    }
}
