package o

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Suspends until the channel is closed, then runs [block], also when the wait is cancelled.
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit = AwaitCloseNoOp) {
    // Must be called from the producer's own coroutine, whose Job is this scope.
    if (coroutineContext[Job] !== this) throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // In finally, so it also runs on cancellation.
        block()
    }
}
