/*
 * Sentinel continuation: reading its context or resuming it throws IllegalStateException, and
 * toString returns the same message.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String {
        return "This continuation is already complete"
    }
}
