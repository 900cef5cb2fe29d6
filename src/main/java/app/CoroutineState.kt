/*
 * Enumerates three states: suspended, undecided and resumed.
 */
package app

public enum class CoroutineState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED
}
