/*
 * Failed result for a cancelled Resumable. When no cause is given, it supplies a
 * CancellationException that names the continuation.
 */
package o

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class CancelledContinuation(
    continuation: Resumable<*>,
    cause: Throwable?,
    handled: Boolean
) : FailedResult(cause ?: CancellationException("Continuation $continuation was cancelled normally"), handled) {
    /**
     * Accessed only through resumedUpdater, which requires a volatile int field named exactly
     * _resumed.
     */
    @Volatile
    @Suppress("UNUSED")
    private var _resumed = 0

    companion object {
        @JvmField
        val resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation::class.java, "_resumed")
    }
}
